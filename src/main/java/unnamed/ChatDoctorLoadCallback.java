/*
 * Result callback for the contacted-chat-list request made by ChatDoctorMessageHandler. Both
 * outcomes only call the activity's static getTag(), so neither the result string nor the error
 * code changes any state.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

final class ChatDoctorLoadCallback
    implements ApiCallback
{

    final ChatDoctorMessageHandler handler;

    ChatDoctorLoadCallback(ChatDoctorMessageHandler chatdoctormessagehandler)
    {
        super();
        handler = chatdoctormessagehandler;
    }

    @Override
    public final void onError(int i, String s)
    {
        ChatDoctorActivity2.getTag();
    }

    @Override
    public final void onSuccess(String s)
    {
        ChatDoctorActivity2.getTag();
    }
}
