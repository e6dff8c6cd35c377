/*
 * Runtime permission helpers that check camera, audio and storage permissions and, when any are
 * missing, ask for them through one shared multiple-permissions launcher. A screen must call
 * registerPermissionResultLauncher first, normally in onCreate; each request then stores its
 * callback in a single file-level slot, and handlePermissionResult reports to that callback
 * whether every requested permission was granted. Because the launcher and callback are global, a
 * new request replaces the callback of one still pending, and the most recently registered screen
 * that is not yet destroyed owns the launcher.
 */
package com.qp.base.presentation.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.qp.base.presentation.AppPermission

private val permissionLaunchers = mutableListOf<ActivityResultLauncher<Array<String>>>()
private val permissionLauncher: ActivityResultLauncher<Array<String>>? get() = permissionLaunchers.lastOrNull()
private var permissionCallback: ((result: Boolean) -> Unit)? = null

fun Context.storagePermissionsGranted(result: ((granted: Boolean) -> Unit)) {
    val permissions = mutableListOf(
        READ_STORAGE_PERMISSIONS,
        WRITE_STORAGE_PERMISSIONS,
    )
    // On API 33 and above the storage check is skipped and the callback gets true at once; below
    // it, the callback gets true immediately only when every listed permission is already held,
    // and otherwise a request is made.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && checkPermissionIsGranted(permissions).not()) {
        this.requestPermissions(permissions, result)
    } else {
        result.invoke(true)
    }
}

fun Context.cameraPermissionsGranted(result: ((granted: Boolean) -> Unit)) {
    val permissions = mutableListOf(
        CAMERA_PERMISSION,
    )
    if (checkPermissionIsGranted(permissions)) {
        result.invoke(true)
    } else {
        this.requestPermissions(permissions, result)
    }
}

fun Context.readStoragePermissionsGranted(result: ((granted: Boolean) -> Unit)) {
    val permissions = mutableListOf(
        READ_STORAGE_PERMISSIONS,
    )
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && checkPermissionIsGranted(permissions).not()) {
        this.requestPermissions(permissions, result)
    } else {
        result.invoke(true)
    }
}

fun Context.writeStoragePermissionsGranted(result: ((granted: Boolean) -> Unit)) {
    val permissions = mutableListOf(
        WRITE_STORAGE_PERMISSIONS,
    )
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && checkPermissionIsGranted(permissions).not()) {
        this.requestPermissions(permissions, result)
    } else {
        result.invoke(true)
    }
}

/**
 * Storage permissions join camera and audio only below API 33. When something is missing and
 * requestEnable is false, result is not called at all, so callers get no reply in that case.
 */
fun Context.creatorPermissionsGranted(result: ((granted: Boolean) -> Unit), requestEnable: Boolean = false) {
    val permissions = mutableListOf(
        CAMERA_PERMISSION,
        AUDIO_PERMISSION,
    )
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        permissions.addAll(
            listOf(
                READ_STORAGE_PERMISSIONS,
                WRITE_STORAGE_PERMISSIONS,
            )
        )
    }
    if (checkPermissionIsGranted(permissions)) {
        result.invoke(true)
    } else if (requestEnable) {
        this.requestPermissions(permissions, result)
    }
}

private fun Context.requestPermissions(permissions: List<String>, result: ((granted: Boolean) -> Unit)) {
    if (permissionLauncher == null) {
        Toast.makeText(
            this,
            "Please register permission result launcher in onCreate() before use it.",
            Toast.LENGTH_LONG,
        ).show()
    }
    permissionLauncher?.launch(permissions.toTypedArray())
    // The callback is stored after launch is called; the answer arrives later through
    // handlePermissionResult once the user responds to the system dialog.
    permissionCallback = result
}

private fun handlePermissionResult(permissionsResult: Map<String, Boolean>) {
    // Using all on the result map means a single denial gives false: CAMERA granted with
    // RECORD_AUDIO denied reports false.
    permissionCallback?.invoke(permissionsResult.isNotEmpty() && permissionsResult.values.all { it })
}

private fun Context.checkPermissionIsGranted(permissions: List<String>): Boolean {
    return permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
}

fun ActivityResultCaller.registerPermissionResultLauncher() {
    val launcher = this.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        handlePermissionResult(result)
    }
    permissionLaunchers.add(launcher)
    // A destroyed screen's launcher is unregistered, so the screen registered before it takes over.
    (this as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) permissionLaunchers.remove(launcher)
    })
}

fun Activity.shouldShowRationale(permission: AppPermission): Boolean {
    return shouldShowRequestPermissionRationale(permission.permissionName)
}

internal const val AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO
internal const val CAMERA_PERMISSION = Manifest.permission.CAMERA
internal const val READ_STORAGE_PERMISSIONS = Manifest.permission.READ_EXTERNAL_STORAGE
internal const val WRITE_STORAGE_PERMISSIONS = Manifest.permission.WRITE_EXTERNAL_STORAGE
