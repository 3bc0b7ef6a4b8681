/* Stand-in for the Hyphenate chat SDK class of this name (not served by any registry); base of the message bodies. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
