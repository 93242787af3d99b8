/*
 * Binds the stored member account to the chat SDK off the main thread, then reports the result on
 * the main thread. doInBackground reads key.account from member preferences, binds it, records the
 * returned user id and clears stored messages; a failure at either step sets status instead.
 * onPostExecute broadcasts an error for any status other than DEFAULT. Otherwise it marks the
 * service initialized, stores isReady and sends a ready broadcast with the user id and account.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import vn.elvefen.gongyi_member.chat.service.FreePPService;

public final class FreeppLoginTask extends AsyncTask {
    final FreePPService service;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask makes the background write
     * visible there.
     */
    FreeppError status = FreeppError.DEFAULT;

    private FreeppLoginTask(FreePPService freePPService) {
        this.service = freePPService;
    }

    /**
     * The byte argument is ignored.
     */
    public FreeppLoginTask(FreePPService freePPService, byte marker) {
        this(freePPService);
    }

    @Override
    protected final void onPreExecute() {

    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String item = MemberPrefs.getMemberString(service.getApplicationContext(),
                "key.account", null);

        if (item == null) {
            status = FreeppError.MISSING_FREEPP_ACCOUNT;
        } else {
            String userId = FreePPService.getSdk(service).bindAppAccount(item, false, "", "");

            if (userId == null) {
                status = FreeppError.MISSING_FREEPP_ID;
            } else {
                FreePPService.setCurrentUser(service, userId);
                FreeppAccountHolder.account = userId;
                FreePPService.getSdk(service).clearMessage(new String[0]);
                return item;
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        String account = (String) result;
        if (status != FreeppError.DEFAULT) {
            FreePPService.broadcastError(service, status);
        } else {
            FreePPService.markInitialized();

            MemberPrefs.putMemberBoolean(service.getApplicationContext(),
                    "isReady", true);

            Intent intent = new Intent("vn.elvefen.freepp.broadcast");
            intent.putExtra("extra_action", "vn.elvefen.gongyi_member.service.ready");
            intent.putExtra("extra_senderid", FreePPService
                    .getCurrentUser(service));
            intent.putExtra("extra_account", account);
            service.sendBroadcast(intent);
        }
    }
}
