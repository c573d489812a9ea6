// Stand-in for TakePhoto 4.x (org.devio.takephoto.permission.InvokeListener): asked before every
// call on the TakePhoto proxy; WAIT holds the call back until permission is granted.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
