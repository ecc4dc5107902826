package com.zenlanex.messagingservice.to.pn;

/**
 * The audience type decides which of tags, tokens or accounts is read.
 */
public enum AudienceType {
    All,
    /* 标签推送 */
    Tag,
    /* 设备 token 列表 */
    Token,
    /* 账号列表推送 */
    Account
}
