/*
 * Top-level extension helpers for the presentation layer: string checks and formatting, page and
 * grid index arithmetic, storage permission checks, dialogs that lead to sign-in, phone
 * verification or app settings, screen and video size math, and a connectivity check. None of them
 * keeps state. The sign-in paths read the skip flags, the host loginCallback and appContext from
 * configManager.value.configModel each time they run. checkStoragePermission and
 * requestStoragePermission both switch on the same TIRAMISU boundary, so a check and the request
 * that follows it use the same SDK branch. The size helpers all start from the screen width and
 * divide it by a ratio.
 */
package com.qp.presentation.utils.extensions

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import android.util.DisplayMetrics
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.app.usecase.config.ConfigManager
import com.app.usecase.config.ConfigModel
import com.qp.base.presentation.constants.AppConstants
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.feed.HashtagInfo
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.config.ConfigResultData
import com.qp.presentation.R
import com.qp.presentation.dialog.CommonDialog
import com.qp.presentation.dialog.CommonSignInDialog
import com.qp.presentation.dialog.CommonVerifyNumberDialog
import com.qp.presentation.utils.enums.UGCType
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.roundToInt

fun String.getRedirectionUri(appContext: Context?): String {
    // With a context, the package name and an underscore go in front of the string, so "x" becomes
    // "<packageName>_x". A null context returns the string unchanged.
    return if (appContext != null) {
        "${appContext.packageName}_${this}"
    } else {
        this
    }
}

fun String.hasMinimumLength(length: Int): Boolean {
    // The trim drops every character at or below a space from both ends, control characters
    // included, so "  ab \n" counts as length 2.
    return this.trim { it <= ' ' }.length >= length
}

fun String.hasMaximumLength(length: Int): Boolean {
    // Uses the same trim as hasMinimumLength, so whitespace at either end never counts against the
    // maximum.
    return this.trim { it <= ' ' }.length <= length
}

fun String.validateEmail(): Boolean {
    return Pattern.compile(
        "^[_A-Za-z0-9-]+" +
                "(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+" +
                "(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
    ).matcher(this).matches()
}

fun String.validatePassword(
    confirmPassword: String,
    context: Context?
): Pair<Boolean, String> {
    // Only the length of the receiver is checked. The result is false with a message for fewer
    // than 8 characters and true with an empty message otherwise. Without a context the message
    // falls back to fixed English text.
    return if (this.length < 8) Pair(
        false, context?.getString(R.string.qp_common_password_error)
            ?: "Password must be at least 8 characters."
    )
    else Pair(true, "")
}

fun String.toCapitalize() : String {
    val buffer = StringBuffer()
    // Flag 2 is Pattern.CASE_INSENSITIVE, so each run of ASCII letters is matched whatever its
    // case.
    val matcher: Matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(this)

    while (matcher.find()) {
        // Each run is rewritten with its first letter in upper case and the rest in lower case.
        // "hELLO wORLD" becomes "Hello World", and digits and punctuation stay as they are.
        matcher.appendReplacement(
            buffer,
            matcher.group(1).uppercase(Locale.getDefault()) + matcher.group(2)
                .lowercase(Locale.getDefault())
        )
    }
    // appendTail adds whatever follows the last match.
    return matcher.appendTail(buffer).toString()
}

fun String.generateUrl(medium: String, authority: String): String {
    return "https://$authority/data?$medium=${this}"
}

fun String.generateSuffix(medium: String): String {
    // Builds the same "medium=value" pair that generateUrl puts in its query string.
    return "$medium=${this}"
}

/**
 * A nonzero remainder adds one page for the leftover items. For example, 12 with a limit of 5
 * gives 2 + 1 = 3, and 10 gives 2. A limit of zero throws ArithmeticException.
 */
fun Int.getTotalPages(limit: Int): Int =
    (this / limit) + (this % limit).run { if (this != 0) 1 else 0 }

fun Float.sp2px(context: Context): Float {
    // Scales by the font-scaled density and then adds 0.8f. At a scaledDensity of 2, 10f becomes
    // 20.8f.
    return this * context.resources.displayMetrics.scaledDensity + 0.8f
}

fun Activity.checkStoragePermission(): Int {
    // Below API 33 the check covers the legacy read and write storage pair. From API 33 on it
    // covers the media image and video pair.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        this.checkStoragePermissionInLessThenThirteen()
    else this.checkStoragePermissionInGreaterThenOrThirteen()
}

// Returns 0 when granted, 2 when a rationale should be shown, 1 otherwise
private fun Activity.checkStoragePermissionInLessThenThirteen(): Int {
    val readStatus = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    val writeStatus = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    return when {
        // Both permissions must be granted to return 0. If only one is granted, the result is 2 or
        // 1.
        readStatus == PackageManager.PERMISSION_GRANTED &&
                writeStatus == PackageManager.PERMISSION_GRANTED -> 0
        // A rationale is reported only when the system asks for one for both permissions.
        ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) &&
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) -> 2
        else -> 1
    }
}

// Returns 0 when granted, 2 when a rationale should be shown, 1 otherwise
private fun Activity.checkStoragePermissionInGreaterThenOrThirteen(): Int {
    val imagesStatus = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.READ_MEDIA_IMAGES
    )
    val videoStatus = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.READ_MEDIA_VIDEO
    )

    return when {
        // As in the legacy branch, 0 requires both media permissions to be granted.
        imagesStatus == PackageManager.PERMISSION_GRANTED &&
                videoStatus == PackageManager.PERMISSION_GRANTED -> 0
        ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.READ_MEDIA_IMAGES
        ) &&
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_MEDIA_VIDEO
                ) -> 2
        else -> 1
    }
}

fun Activity.requestStoragePermission(permissionCode: Int) {
    // Uses the same SDK boundary as checkStoragePermission. The result arrives in the activity's
    // permission result callback under permissionCode.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        ActivityCompat.requestPermissions(
            this,
            AppConstants.storageReadWritePermission,
            permissionCode
        )
    else ActivityCompat.requestPermissions(
        this,
        AppConstants.storageReadMediaPermission,
        permissionCode
    )
}

/**
 * getApplicationInfo throws when the package is not found. Any exception is turned into false, so
 * this never throws.
 */
fun PackageManager.isAppInstalled(packageName: String) =
    try {
        this.getApplicationInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }

/**
 * True when at least one activity matches the intent with the DEFAULT category that
 * MATCH_DEFAULT_ONLY requires.
 */
fun Context.isIntentAvailable(intent: Intent): Boolean =
    packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        .isNotEmpty()

/**
 * Every element must be a HashtagInfo, or the cast throws ClassCastException. The titles are
 * joined with commas and no spaces. An empty list gives "".
 */
fun <E> List<E>.convertHashtagInString(): String {
    val stringBuilder = StringBuilder()
    this.forEach { model ->
        if (stringBuilder.isNotEmpty()) stringBuilder.append(",")
        stringBuilder.append((model as HashtagInfo).title)
    }
    return stringBuilder.toString()
}

/**
 * Like joinToString(","), this uses each item's toString. The separator check looks at the
 * builder, so after an item that prints as "" the next item gets no comma.
 */
fun <E> List<E>.convertListInString(): String {
    val stringBuilder = StringBuilder()
    this.forEach { item ->
        if (stringBuilder.isNotEmpty()) stringBuilder.append(",")
        stringBuilder.append(item)
    }
    return stringBuilder.toString()
}

fun Int.getVerticalIndex(): Int {
    // The layout flag decides the row size: 3 columns in the vertical player and 2 otherwise. Item
    // 7 lands in row 2 in the vertical player and row 3 otherwise.
    return if (DataHolder.isVerticalPlayer) this / 3 else this / 2
}

fun Int.getHorizontalIndex(position: Int): Int {
    // Plain remainder, so 7.getHorizontalIndex(3) is 1. A position of zero throws
    // ArithmeticException.
    return this % position
}

fun FragmentActivity.dialogInLoginSignupCase(
    configManager: Lazy<ConfigManager>,
    pageName: String,
    currentVideo: VideoInfo? = null
) {
    // The positional arguments are an empty title, the registration message, two flags, the page
    // name, "NA" and the popup label. Their meaning comes from CommonSignInDialog.
    val commonDialog = CommonSignInDialog(
        "", resources.getString(R.string.qp_common_message_registration), true, false, pageName,"NA","login popup")
    with(commonDialog) {
        setPositiveButtonText(this@dialogInLoginSignupCase.resources.getString(R.string.qp_common_registration))
        setNegativeButtonText(this@dialogInLoginSignupCase.resources.getString(R.string.qp_common_login))
    }
    commonDialog.apply {
        setPositiveCallback(object : CommonSignInDialog.PositiveCallback {
            override fun onclickPositive() {
                // redirectToRegistration runs before dismiss, so an activity start or host callback
                // happens while the dialog is still shown. The negative button does the same with
                // redirectToLogin.
                redirectToRegistration(currentVideo, configManager, this@dialogInLoginSignupCase)
                commonDialog.dismiss()
            }
        })
        setNegativeCallback(object : CommonSignInDialog.NegativeCallback {
            override fun onclickNegative() {
                redirectToLogin(currentVideo, configManager, this@dialogInLoginSignupCase)
                commonDialog.dismiss()
            }
        })
    }
    // Every dialog in this file uses the tag "TAG" with the activity's supportFragmentManager.
    commonDialog.show(supportFragmentManager, "TAG")
}

fun FragmentActivity.dialogVerifyPhoneNumber(
    configManager: Lazy<ConfigManager>,
    pageName: String,
    currentVideo: VideoInfo? = null
) {
    val commonDialog = CommonVerifyNumberDialog(
         pageName,"NA","Verify phone number popup")
    commonDialog.apply {
        setPositiveCallback(object : CommonVerifyNumberDialog.PositiveCallback {
            override fun onclickPositive() {
                // Confirming only forwards to the host's loginCallback. If that callback is null,
                // the dialog just closes.
                configManager.value.configModel.loginCallback?.onPhoneVerificationRequired()
                commonDialog.dismiss()
            }
        })
        setNegativeCallback(object : CommonVerifyNumberDialog.NegativeCallback {
            override fun onclickNegative() {
                commonDialog.dismiss()
            }
        })
    }
    commonDialog.show(supportFragmentManager, "TAG")
}

/**
 * If either auth-skip flag is set, the host callback handles sign-in and gets true. Otherwise the
 * sign-up deep link is opened inside this app's own package.
 */
private fun redirectToLogin(
    currentVideo: VideoInfo?,
    configManager: Lazy<ConfigManager>,
    context: FragmentActivity
) {
    if (configManager.value.configModel.isAuthSkip || configManager.value.configModel.isAuthValidationSkip) {
        configManager.value.configModel.loginCallback?.onLoginRegistrationRequired(currentVideo, true)
    } else {
        // setPackage limits the ACTION_VIEW intent to this app. The URI is the sign-up scheme
        // string passed through getRedirectionUri with the host appContext. The extras carry a
        // request code of 100 and redirect_login set to true.
        Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).setData(
                Uri.parse(context.resources.getString(R.string.qp_presentation_scheme_sign_up)
                        .getRedirectionUri(configManager.value.configModel.appContext))
            ).putExtra("login_req_code", 100)
            .putExtra("redirect_login", true)
            .apply { context.startActivity(this) }
    }
}

/**
 * Same flow as redirectToLogin, but it passes false both to the host callback and in the
 * redirect_login extra.
 */
private fun redirectToRegistration(
    currentVideo: VideoInfo?,
    configManager: Lazy<ConfigManager>,
    context: FragmentActivity
) {
    if (configManager.value.configModel.isAuthSkip || configManager.value.configModel.isAuthValidationSkip) {
        configManager.value.configModel.loginCallback?.onLoginRegistrationRequired(currentVideo, false)
    } else {
        Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).setData(
                Uri.parse(context.resources.getString(R.string.qp_presentation_scheme_sign_up)
                        .getRedirectionUri(configManager.value.configModel.appContext))
            ).putExtra("login_req_code", 100)
            .putExtra("redirect_login", false)
            .apply {
                context.startActivity(this)
            }
    }
}

/**
 * A null prefix, or one the string does not start with, returns the receiver unchanged.
 * "abc".removePrefix("ab") gives "c".
 */
fun String.removePrefix(prefix: String?): String {
    return if (prefix != null && startsWith(prefix)) {
        substring(prefix.length)
    } else {
        this
    }
}

/**
 * Because the pattern uses *, the empty string passes. Only ASCII letters, digits and underscore
 * are allowed.
 */
fun String.validateUserName(): Boolean {
    val pattern = "^[A-Za-z0-9_]*$"
    val p = Pattern.compile(pattern)
    val m: Matcher = p.matcher(this)
    return m.matches()
}

/**
 * The empty string passes too. \s lets spaces, tabs and line breaks through, but not hyphens,
 * apostrophes or accented letters.
 */
fun String.validateFullName(): Boolean {
    val pattern = "^[A-Za-z\\s]*$"
    val p = Pattern.compile(pattern)
    val m: Matcher = p.matcher(this)
    return m.matches()
}

/**
 * On API 30 and above this reads the real display metrics, which include system bars. If display
 * is null, the metrics stay at zero and the result is 0.
 */
@RequiresApi(Build.VERSION_CODES.R)
fun Activity.getScreenWidth(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val displayMetrics = DisplayMetrics()
        display?.getRealMetrics(displayMetrics)
        displayMetrics.widthPixels
    } else {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    }
}

val Activity.screenWidth: Int
    @JvmName("screenWidthOf") get() = getScreenWidth()

/**
 * The height counterpart of getScreenWidth, with the same real-metrics reading and the same zero
 * result when display is null.
 */
@RequiresApi(Build.VERSION_CODES.R)
fun Activity.getScreenHeight(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val displayMetrics = DisplayMetrics()
        display?.getRealMetrics(displayMetrics)
        displayMetrics.heightPixels
    } else {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.heightPixels
    }
}

fun Activity.convertPXtoDP(heightInPx: Int): Int {
    val displayMetrics = resources.displayMetrics
    // This divides by the density bucket over 160. At a densityDpi of 320, 480 px becomes
    // 480 / 2 = 240.
    return (heightInPx / (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
}

fun Activity.getContentMaxHeight(): Int {
    // The screen width divided by 0.8: a width of 1080 gives 1350.
    return getScreenWidth().calculateVideoHeight(0.8f).toInt()
}

fun Activity.getContentMinHeight(): Int {
    // The screen width divided by 1.3: a width of 1080 gives 830, truncated from 830.77.
    return getScreenWidth().calculateVideoHeight(1.3f).toInt()
}

fun Activity.contentActualHeight(calculatedHeight: Int): Int {
    // Clamps the value into the min to max range. With a width of 1080, 2000 becomes 1350 and 500
    // becomes 830. Each bound is computed again from the screen width every time it is used.
    return when {
        calculatedHeight > getContentMaxHeight() -> getContentMaxHeight()
        calculatedHeight < getContentMinHeight() -> getContentMinHeight()
        else -> calculatedHeight
    }
}

@RequiresApi(Build.VERSION_CODES.R)
fun Fragment.getVideoHeight() : Int {
    val diplayWidth =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val displayMetrics = DisplayMetrics()
            activity?.display?.getRealMetrics(displayMetrics)
            displayMetrics.widthPixels
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }

    // The width is divided by 0.5625 and truncated, so 1080 becomes 1920. With no activity, the
    // metrics stay at zero and the result is 0.
    return (diplayWidth/(.5625f)).toInt()
}

fun isEnableDisableVerticalCreator(configResponse: ConfigResultData?, configModel: ConfigModel?, userDataInfo: UserStorage?): UGCType {
    // With UGC disabled, the bottom bar flag alone decides the result. A null configResponse skips
    // both checks and returns FULL_UGC.
    if(configResponse != null && !configResponse.ugcEnabled) {
        return if (configModel?.isBottomBarEnable == true) UGCType.PARTAIL_UGC else UGCType.TOP_BAR
    }
    return if(configResponse != null && configResponse.partialUgcEnabled) {
        // When partial UGC is on, only users with inviteOnlyCreation get FULL_UGC. Everyone else
        // gets PARTAIL_UGC or TOP_BAR, depending on whether the bottom bar is enabled.
        if(userDataInfo?.inviteOnlyCreation == true) UGCType.FULL_UGC else {
            return if (configModel?.isBottomBarEnable == true) UGCType.PARTAIL_UGC else UGCType.TOP_BAR
        }
    } else UGCType.FULL_UGC
}

/**
 * Check the network is available or not
 * */
@RequiresApi(Build.VERSION_CODES.M)
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Any missing piece returns false right away: no active network, or no capabilities for it.
    val activeNetwork: Parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        connectivityManager.activeNetwork ?: return false
    } else {
        @Suppress("DEPRECATION")
        connectivityManager.activeNetworkInfo ?: return false
    }
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities((activeNetwork as Network)) ?: return false
    // Any one of these five transports counts as available. The check looks at the transport only,
    // not at whether the network has validated internet access.
    return when {
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
        else -> false
    }
}

fun Context.getRamSize(): Int {
    val mi = ActivityManager.MemoryInfo()
    with(this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager) {
        getMemoryInfo(mi)
        // Floating-point division by 2^30 comes before the rounding, so a total of 3.8 GiB reports 4.
        return (mi.totalMem / (1024.0 * 1024 * 1024)).roundToInt()
    }
}

/**
 * Check that app is launching in the allowed region or not
 * List<String> is Allowed Region
 *
 * Example : ["IN","US","PK","NL"]
 * */
fun List<String>.isAllowedRegion(configModel: ConfigModel): Boolean {
    // An empty list, or one that contains "ALL", allows every country. Otherwise
    // configModel.country must match an entry exactly, case included.
    return (this.isEmpty() || this.contains(configModel.country) || this.contains("ALL"))
}

/**
 * Does nothing when the fragment is not attached to an activity.
 */
fun Fragment.permissionsDialog() {
    activity?.permissionsDialog()
}

fun FragmentActivity.permissionsDialog() {
 // There is no negative button. The lambda runs on confirm and opens this app's system details
 // page, where the user can grant permissions by hand.
 val commonDialog =   CommonDialog(
            resources.getString(R.string.qp_common_permissions_title),
            resources.getString(
                R.string.qp_common_permissions_description
            ), resources.getString(
                R.string.qp_common_ok
            ), null, {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package: URI is what makes ACTION_APPLICATION_DETAILS_SETTINGS open this app's page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }
        )
    commonDialog.show(supportFragmentManager, "TAG")
}

fun FragmentActivity.permissionsDialogProfile(finishActivity: Boolean = true) {
    // Same dialog as permissionsDialog, but it also passes finishActivity to CommonDialog's finish
    // parameter, which defaults to true.
    CommonDialog(
        resources.getString(R.string.qp_common_permissions_title),
        resources.getString(
            R.string.qp_common_permissions_description
        ), resources.getString(
            R.string.qp_common_ok
        ), null, {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }, finishActivity = finishActivity)
        .show(supportFragmentManager, "TAG")
}

fun FragmentActivity.showPermissionsDialog() {
    // Same dialog and settings action as permissionsDialog, built without a local variable.
    CommonDialog(
        resources.getString(R.string.qp_common_permissions_title),
        resources.getString(
            R.string.qp_common_permissions_description
        ), resources.getString(
            R.string.qp_common_ok
        ), null, {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        )
        .show(supportFragmentManager, "TAG")
}

fun calculateAspectRatio(width: Number, height: Number): Float {
    // Float division, so a zero height gives Infinity or NaN rather than throwing.
    return width.toFloat() / height.toFloat()
}
fun Int.calculateVideoHeight(aspectRatio: Float): Float {
    // Divides the receiver by the ratio: 1080 with a ratio of 0.8 gives 1350.0.
    return this / aspectRatio
}
