package com.zenlanex.bee.common.to;

import lombok.Data;

/**
 * Response envelope: code 0 is success, any other code is a failure described by message.
 */
@Data
public class RestResponse<T> {

    private int code;
    private String message;
    private T data;

    public static <T> RestResponse<T> success(T data) {
        RestResponse<T> response = new RestResponse<>();
        response.setData(data);
        return response;
    }
}
