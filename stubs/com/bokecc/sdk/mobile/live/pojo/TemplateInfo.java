// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.live.pojo;

/** Which panels (chat, document, Q&A) a room shows. */
public class TemplateInfo {
    private final String chatView;
    private final String pdfView;
    private final String qaView;

    public TemplateInfo(String chatView, String pdfView, String qaView) {
        this.chatView = chatView;
        this.pdfView = pdfView;
        this.qaView = qaView;
    }

    public String getChatView() { return chatView; }
    public String getPdfView() { return pdfView; }
    public String getQaView() { return qaView; }
}
