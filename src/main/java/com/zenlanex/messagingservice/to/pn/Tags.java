/*
 * Holds a list of tag strings, with accessors generated by Lombok.
 */
package com.zenlanex.messagingservice.to.pn;

import java.util.List;

import lombok.Data;

@Data
public class Tags {

    private List<String> tags;
}
