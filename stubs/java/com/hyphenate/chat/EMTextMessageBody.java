/* Stand-in for the Hyphenate chat SDK class of this name (not served by any registry); used by the EaseUI stand-ins for text messages. */
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
