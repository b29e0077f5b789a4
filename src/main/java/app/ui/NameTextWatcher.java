/*
 * Enables tvAge1 on the user info screen only while the watched text is non-empty, checking the
 * length after each edit.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import com.lornefen.kids.coloring.databinding.ActivityUserInfoBinding;
import com.lornefen.kids.coloring.module.home.ui.UserInfoActivity;

public final class NameTextWatcher implements TextWatcher {
   public final UserInfoActivity activity;

   public void afterTextChanged(Editable editable) {
      Integer length;
      // A null Editable yields a null length, which checkNotNull rejects by throwing, so
      // setEnabled is reached only with a non-null Editable.
      if (editable == null) {
         length = null;
      } else {
         length = editable.length();
      }

      Intrinsics.checkNotNull(length);
      boolean enabled;
      if (length > 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      ((ActivityUserInfoBinding)this.activity.getBinding()).tvAge1.setEnabled(enabled);
   }

   public NameTextWatcher(UserInfoActivity activity) {
      this.activity = activity;
   }

   /**
    * Both of the other hooks are empty; all work happens after the change.
    */
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
