/*
 * Ties each runtime permission the app asks for to a fixed request code, so a permission result
 * can be traced back by its code. The sealed class limits the set to these three objects. The
 * companion groups them into storage permissions and phone-state permissions.
 */
package com.qp.base.presentation

import android.Manifest

const val REQUEST_CODE_READ_STORAGE = 42
const val REQUEST_CODE_WRITE_STORAGE = 43
const val REQUEST_CODE_READ_PHONE_STATE = 44

sealed class AppPermission(val permissionName: String, val requestCode: Int) {
    object READ_EXTERNAL_STORAGE : AppPermission(
        permissionName = Manifest.permission.READ_EXTERNAL_STORAGE,
        requestCode = REQUEST_CODE_READ_STORAGE
    )

    object WRITE_EXTERNAL_STORAGE : AppPermission(
        permissionName = Manifest.permission.WRITE_EXTERNAL_STORAGE,
        requestCode = REQUEST_CODE_WRITE_STORAGE
    )

    object READ_PHONE_STATE : AppPermission(
        permissionName = Manifest.permission.READ_PHONE_STATE,
        requestCode = REQUEST_CODE_READ_PHONE_STATE
    )

    companion object {
        /**
         * Both lists are built once, on first access, and then reused.
         */
        val permissions: List<AppPermission> by lazy { createPermissions() }
        val phoneStatePermissions: List<AppPermission> by lazy { createPhoneStatePermissions() }

        private fun createPermissions(): List<AppPermission> {
            return listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        }

        /**
         * The narrower return type still fits List<AppPermission> because Kotlin's List is
         * covariant.
         */
        private fun createPhoneStatePermissions(): List<READ_PHONE_STATE> {
            return listOf(READ_PHONE_STATE)
        }

    }
}
