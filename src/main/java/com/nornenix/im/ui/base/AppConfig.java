/*
 * Derives every server endpoint once, by appending a fixed path to the base address passed in. The
 * results are kept in public, non-final fields.
 */
package com.nornenix.im.ui.base;

/**
 * Server addresses, all under the one base address of the app_server_url setting.
 */
public class AppConfig {
    public String receiptPayUrl;
    public String transferUrl;
    public String consumeRecordUrl;
    public String transferDetailUrl;
    public String redPacketDetailUrl;
    public String bankCardListUrl;
    public String balanceUrl;
    public String wxRechargeUrl;
    public String alipayRechargeUrl;
    public String sendRedPacketUrl;
    public String sendBankRedPacketUrl;
    public String uploadUrl;
    public String avatarUrl;

    /**
     * base should not end in a slash, or every address gets a double one: a base of "b/" gives
     * "b//user/balance". Only avatarUrl ends in a slash, so callers append a name to it.
     */
    public AppConfig(String base) {
        receiptPayUrl = base + "/pay/receipt/pay";
        transferUrl = base + "/transfer/send";
        consumeRecordUrl = base + "/user/consumeRecord/list";
        transferDetailUrl = base + "/transfer/detail";
        redPacketDetailUrl = base + "/redPacket/detail";
        bankCardListUrl = base + "/bank/list";
        balanceUrl = base + "/user/balance";
        wxRechargeUrl = base + "/user/recharge/wx";
        alipayRechargeUrl = base + "/user/recharge/alipay";
        sendRedPacketUrl = base + "/redPacket/send";
        sendBankRedPacketUrl = base + "/redPacket/sendByBank";
        uploadUrl = base + "/upload";
        avatarUrl = base + "/avatar/";
    }
}
