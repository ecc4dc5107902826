/*
 * Push environment with a lowercase string form from value(), for example Dev.value() is "dev".
 */
package com.zenlanex.messagingservice.to.pn;

public enum EnvironmentType {
    Product("product"),
    Dev("dev");

    private String value;

    EnvironmentType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

}
