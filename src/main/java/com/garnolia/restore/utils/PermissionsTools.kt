package com.garnolia.restore.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.fragment.app.Fragment

/**
 * Checks and requests for all-files access and for persisted document-tree grants.
 */
object PermissionsTools {

    /** Request code of the tree picker; the screens save the grant when this code returns. */
    const val REQUEST_CODE_URI_PERMISSION = 541_11

    /** All-files access (Android 11+); below Android 11 the storage permissions are asked for separately. */
    fun isGrantedSpecialPermissions(): Boolean = DocumentFileUtils.isAllFilePermission()

    fun isGrantedUriPermission(uri: String, context: Context): Boolean =
        isGrantedUriPermission(Uri.parse(uri), context)

    /**
     * True when a persisted read grant exists on the tree of this folder. The uri may be a tree,
     * a document or a document-under-tree uri; the folder is its last document id.
     */
    fun isGrantedUriPermission(uri: Uri, context: Context): Boolean {
        val documentId = uri.pathSegments.lastOrNull()?.trimEnd('/') ?: return false
        return with(UriTools) { context.getUriPermissions() }.any {
            it.isReadPermission && it.uri.pathSegments.size >= 2 && it.uri.pathSegments[0] == "tree"
                    && it.uri.pathSegments[1].trimEnd('/') == documentId
        }
    }

    /**
     * Opens the system folder picker at uri, so the user grants it with "use this folder". The
     * result comes back to the fragment, or else the activity, with REQUEST_CODE_URI_PERMISSION.
     */
    @Suppress("DEPRECATION")
    fun goApplyUriPermissionPage(uri: String, activity: Activity? = null, fragment: Fragment? = null) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION
                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(uri))
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE_URI_PERMISSION)
        } else {
            activity?.startActivityForResult(intent, REQUEST_CODE_URI_PERMISSION)
        }
    }
}
