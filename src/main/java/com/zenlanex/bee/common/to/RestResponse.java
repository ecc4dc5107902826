package com.zenlanex.bee.common.to;

import lombok.Data;

/**
 * Code 0 is success; a failure has another code.
 */
@Data
public class RestResponse<T> {

    private int code;
    private String message;
    private T data;

    /**
     * Leaves code at its default 0, so the result reads as success.
     */
    public static <T> RestResponse<T> success(T data) {
        RestResponse<T> response = new RestResponse<>();
        response.setData(data);
        return response;
    }
}
