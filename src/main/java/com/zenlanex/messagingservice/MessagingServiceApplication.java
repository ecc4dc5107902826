/*
 * Starts the Spring Boot application, which picks up the controllers, configuration and providers
 * in this package and below.
 */
package com.zenlanex.messagingservice;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class MessagingServiceApplication {

    public static void main(String[] args) {
        SpringApplication.run(MessagingServiceApplication.class, args);
    }
}
