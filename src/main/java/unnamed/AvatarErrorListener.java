package unnamed;

final class AvatarErrorListener implements ErrorListener {
    final FullscreenDialog dialog;
    final ApiCallback callback;

    AvatarErrorListener(FullscreenDialog dialog, ApiCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    /**
     * Every failure closes the dialog and reports onError(0, null). No toast is shown and no
     * logout happens here.
     */
    @Override
    public final void onErrorResponse(NetworkFailure error) {
        new StringBuilder("VolleyError: ").append(error.getMessage());
        if (this.dialog != null && this.dialog.isShowing()) {
            try {
                this.dialog.dismiss();
                this.dialog.cancel();
            } catch (Exception ex) {
            }
        }
        this.callback.onError(0, null);
    }
}
