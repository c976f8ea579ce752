/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit: the chat UI kit of a cloud chat service, not served by any registry). */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

public class MessageFileHolder {
    /** Opens a file that a message carries. */
    public interface OpenListenter {
        void openFile(String filePath);
    }
}
