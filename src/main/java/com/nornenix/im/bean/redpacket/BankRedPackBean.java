/*
 * An answer made of a resultCode, a resultMsg and a nested DataBean that holds the packet's id,
 * greetings, type and status. There are getters only, so the fields must be filled by a reader
 * that sets fields directly. data is null when the answer carries none.
 */
package com.nornenix.im.bean.redpacket;

/**
 * The bank red packet answer, read with Gson.
 */
public class BankRedPackBean {
    private int resultCode;
    private String resultMsg;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String greetings;
        private int type;
        private int status;

        public String getId() {
            return id;
        }

        public String getGreetings() {
            return greetings;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }
    }
}
