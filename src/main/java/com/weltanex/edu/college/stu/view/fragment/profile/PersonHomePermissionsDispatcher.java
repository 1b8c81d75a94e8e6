/*
 * Routes the avatar dialog through a runtime check for CAMERA and WRITE_EXTERNAL_STORAGE. If both
 * are held, showHeaderIconDialog runs at once. Otherwise the fragment's rationale dialog is shown
 * when Android says one is due, or the permissions are requested directly under code 2. PersonHome
 * forwards permission results here: a full grant opens the dialog, and a refusal calls onNeverAsk
 * when no rationale would now be shown, else onDenied. The rationale's PermissionRequest holds the
 * fragment weakly, so proceed and cancel do nothing once it is gone.
 */
package com.weltanex.edu.college.stu.view.fragment.profile;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PersonHomePermissionsDispatcher {
  private static final int REQUEST_SHOWHEADERICONDIALOG = 2;

  private static final String[] PERMISSION_SHOWHEADERICONDIALOG = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private PersonHomePermissionsDispatcher() {
  }

  static void showHeaderIconDialogWithCheck(PersonHome target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWHEADERICONDIALOG)) {
      target.showHeaderIconDialog();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWHEADERICONDIALOG)) {
        target.showDialog(new ShowHeaderIconDialogPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWHEADERICONDIALOG, REQUEST_SHOWHEADERICONDIALOG);
      }
    }
  }

  static void onRequestPermissionsResult(PersonHome target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWHEADERICONDIALOG:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showHeaderIconDialog();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWHEADERICONDIALOG)) {
          target.onNeverAsk();
        } else {
          target.onDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class ShowHeaderIconDialogPermissionRequest implements PermissionRequest {
    private final WeakReference<PersonHome> weakTarget;

    private ShowHeaderIconDialogPermissionRequest(PersonHome target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      PersonHome target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWHEADERICONDIALOG, REQUEST_SHOWHEADERICONDIALOG);
    }

    @Override
    public void cancel() {
      PersonHome target = weakTarget.get();
      if (target == null) return;
      target.onDenied();
    }
  }
}
