/*
 * Starts SearchActivity when the keyboard's Done action fires in the search field: the typed text
 * goes in the "search" extra, "check" is set to 0, and the field is cleared.
 */
package com.ixmenex.wallhub;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final MainActivity activity;
    final EditText editText;

    SearchEditorActionListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        // Returning false for every other action leaves those actions to default handling.
        boolean handled = false;
        if (i == EditorInfo.IME_ACTION_DONE) {
            String searchTerm = editText.getText().toString();
            // The text is read before clearing; swapping these two steps would send an empty
            // search term.
            editText.setText("");
            Intent intent = new Intent(activity, SearchActivity.class);
            intent.putExtra("search", searchTerm);
            intent.putExtra("check", 0);
            activity.startActivity(intent);
            handled = true;
        }
        return handled;
    }
}
