/*
 * Binds one push token to accounts; validation rejects a blank token or an empty account list.
 */
package com.zenlanex.messagingservice.to;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class TokenAccountsTO {

    @NotBlank
    private String token;

    @NotEmpty
    private List<String> accounts;
}
