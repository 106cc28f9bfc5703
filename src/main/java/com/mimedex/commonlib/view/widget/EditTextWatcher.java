package com.mimedex.commonlib.view.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * TextWatcher bound to one EditText (kept in editText for subclasses). Subclasses react to finished
 * edits in onAfterTextChanged.
 */
public abstract class EditTextWatcher implements TextWatcher {

    protected EditText editText;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onAfterTextChanged(s);
    }

    public void onAfterTextChanged(Editable s) {
        // Hook: the base watcher has nothing to do after an edit.
    }
}
