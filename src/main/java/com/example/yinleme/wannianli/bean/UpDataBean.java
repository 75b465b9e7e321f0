/*
 * The update server's answer to the version check: code 1 with the newest version in data, or
 * another code with msg.
 */
package com.example.yinleme.wannianli.bean;

public class UpDataBean {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int version_code;
        private String version_name;
        private String content;
        private String downloadurl;
        private String md5;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getContent() {
            return content;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getMd5() {
            return md5;
        }
    }
}
