/*
 * Handles clicks in FeedbackActivity's media list. Tapping the AddItem opens the image picker when
 * storage read permission is held, or requests it on API 23 and up. Tapping any other item removes
 * it, makes sure an AddItem is present, then hands the list to the adapter and redraws.
 */
package app.feedback;

import android.os.Build;
import android.view.View;

import media.FeedbackAdapter;
import media.FeedbackAdapter.OnItemClickListener;

import com.lornefen.kids.coloring.module.setting.ui.FeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FeedbackItemClickListener implements OnItemClickListener {
   public final FeedbackActivity activity;

   public FeedbackItemClickListener(FeedbackActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onItemClick(FeedbackAdapter adapter, View view, int position) {
       FeedbackActivity owner = activity;
       Intrinsics.checkNotNullParameter(owner, "this$0");
       boolean granted;
       // position indexes activity.mediaItems directly, so the adapter must show that same list.
       if (activity.mediaItems.get(position) instanceof FeedbackAdapter.AddItem) {
           // Below API 23, permissions are granted at install, so they count as held; 0 is
           // PackageManager.PERMISSION_GRANTED.
           granted = Build.VERSION.SDK_INT < 23 || activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0;
           if (granted) {
               activity.openImagePicker();
           } else if (Build.VERSION.SDK_INT >= 23) {
               // The answer arrives in the activity's onRequestPermissionsResult with
               // permissionRequestCode.
               activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, activity.permissionRequestCode);
           }

       } else {
           activity.mediaItems.remove(position);
           List<Object> items = activity.mediaItems;
           Collection collection = (Collection)items;
           boolean hasAddButton;
           // Scans for an AddItem, and an empty list counts as having none. For example, [p1, p2,
           // p3] with p2 tapped becomes [p1, p3], which lacks one, so it becomes [p1, p3,
           // AddItem].
           label55:
           if (collection != null && collection.isEmpty()) {
               hasAddButton = false;
           } else {
               Iterator iterator = items.iterator();
               Object it;
               do {
                   if (!iterator.hasNext()) {
                       hasAddButton = false;
                       break label55;
                   }

                   it = iterator.next();
               } while (!(it instanceof FeedbackAdapter.AddItem));

               hasAddButton = true;
           }

           if (!hasAddButton) {
               activity.mediaItems.add(new FeedbackAdapter.AddItem());
           }

           // setItems followed by notifyDataSetChanged redraws every row.
           activity.getAdapter().setItems(activity.mediaItems);
           activity.getAdapter().notifyDataSetChanged();
       }
    }
}
