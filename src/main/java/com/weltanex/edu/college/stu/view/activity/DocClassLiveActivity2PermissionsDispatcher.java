/*
 * Asks for camera and microphone together before DocClassLiveActivity2 starts trulyMicCamera.
 * trulyMicCameraWithCheck runs it at once if both permissions are already granted. Otherwise it
 * either hands showWhy a request object or asks the system directly. The activity must pass its
 * permission result to onRequestPermissionsResult, which calls trulyMicCamera, notAsk or denied.
 * The request object's proceed asks again with the same code, and its cancel reports denied.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class DocClassLiveActivity2PermissionsDispatcher {
  /**
   * Request code that ties the system result back to this request; any other code is ignored in
   * onRequestPermissionsResult.
   */
  private static final int REQUEST_TRULYMICCAMERA = 0;

  private static final String[] PERMISSION_TRULYMICCAMERA = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  private DocClassLiveActivity2PermissionsDispatcher() {
  }

  static void trulyMicCameraWithCheck(DocClassLiveActivity2 target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TRULYMICCAMERA)) {
      target.trulyMicCamera();
    } else {
      // The system recommends an explanation after an earlier denial, so the activity shows one
      // and decides through the request object whether to ask again.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TRULYMICCAMERA)) {
        target.showWhy(new TrulyMicCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TRULYMICCAMERA, REQUEST_TRULYMICCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(DocClassLiveActivity2 target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TRULYMICCAMERA:
        // Both permissions must be granted to proceed; one denial of either one takes the else
        // branch.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.trulyMicCamera();
        } else {
          // A denial with no rationale wanted means the system will not ask again, so the activity
          // hears notAsk rather than denied.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TRULYMICCAMERA)) {
            target.notAsk();
          } else {
            target.denied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class TrulyMicCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending explanation dialog does not keep the activity alive; if it has been
     * collected, proceed and cancel do nothing.
     */
    private final WeakReference<DocClassLiveActivity2> weakTarget;

    private TrulyMicCameraPermissionRequest(DocClassLiveActivity2 target) {
      this.weakTarget = new WeakReference<DocClassLiveActivity2>(target);
    }

    @Override
    public void proceed() {
      DocClassLiveActivity2 target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TRULYMICCAMERA, REQUEST_TRULYMICCAMERA);
    }

    @Override
    public void cancel() {
      DocClassLiveActivity2 target = weakTarget.get();
      if (target == null) return;
      target.denied();
    }
  }
}
