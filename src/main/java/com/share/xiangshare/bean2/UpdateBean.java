/*
 * Describes an available app package: an id, a version, a reference flag, a url, a filename and
 * content text. version is a string, so any ordering of versions must be computed by callers.
 */
package com.share.xiangshare.bean2;

public class UpdateBean {

    private String apkversionId;
    private String version;
    private boolean reference;
    private String url;
    private String filename;
    private String content;

    public String getApkversionId() {
        return apkversionId;
    }

    public String getVersion() {
        return version;
    }

    public boolean isReference() {
        return reference;
    }

    public String getUrl() {
        return url;
    }

    public String getFilename() {
        return filename;
    }

    public String getContent() {
        return content;
    }
}
