/*
 * Holds the player's playback settings as one value object and offers a fluent Builder that
 * assembles the same object step by step. Callers either pass named arguments to the constructor,
 * or call Builder setters in any order and finish with build(), which forwards every builder field
 * to the constructor by position. Both paths start from the same defaults, drawn from the
 * companion constants, so an uncalled setter and an omitted constructor argument give the same
 * value. Because one property is an array, equals, hashCode and toString are written out by hand
 * so that the array is compared, hashed and printed by its elements. Only initialStartTimeMs is a
 * var, so it is the one setting that can still change after construction.
 */
package com.ixletor.vstb7.player.model

import kotlin.ranges.IntRange

/**
 * Data class that holds player configuration properties for playback
 *
 * @property preferredInitialBufferDurationMs Sets the time required to store in buffer before playback of VOD starts or resumes.
 * @property preferredMinBufferDurationMs Sets the minimum duration of media to buffer for a playback resume for a live stream.
 * @property preferredMaxBufferDurationMs Sets the maximum duration of media to buffer for a playback resume for a live stream.
 * @property preferredBufferDurationAfterRebufferMs Sets the required duration to be buffered in order to exit the rebuffering state for a live stream.
 * @property preferredBufferTimeoutMs Sets the preferred buffer timeout.
 * @property preferredConnectTimeoutMs Sets the desired connection timeout for VSTB7 download requests.
 * @property preferredReadTimeoutMs Sets the desired read timeout for VSTB7 download requests.
 * @property preferredMinLoadableRetryCount Sets the desired minimum number of retry attempts for VSTB7 download requests.
 * @property autoPlayOnLoad Immediately start playback when an URL or Content Segment is loaded
 * @property initialStartTimeMs The position from where the playback should start, in milliseconds.
 * @property monitorLiveStream Enables logic, such as event tracker, meant to monitor for drift between playhead and live point.
 * @property liveStreamMonitorConfiguration Allows for configuration of the Live Stream Monitor where available.
 * @property asyncCodecProcessing Configures whether the player should use asynchronous decoding queue operations.
 * @property tunnelingMode Enables tunneling mode if tunneling can be enabled in the current playback context.
 * @property monitorVFPO Enables logic to monitor and detect if playback is taking place during a VFPO event.
 * @property vfpoMonitoringRange If `monitorVFPO` is enabled, this defines the lower and upper bounds of the reported PTS to be within the range [min, max]
 * @property mediaSessionPlaybackActions To specify the playback actions be shown in the notification.
 * @property preferredInitialNetworkBandwidth The initial network bandwidth to use for low bandwidth user preference
 * @property preferredMinDurationForQualityIncreaseMs The time required to be buffered in order to trigger video quality increases for ABR.
 * @property preferredMaxDurationForQualityDecreaseMs The time required to be buffered in order to bypass video quality decreases for ABR.
 * @property preferredMinDurationToRetainAfterDiscardMs The minimum time to retain media after ABR-triggered switches to higher-quality variants.
 * @property preferredBandwidthFraction The fraction of playback used for bandwidth estimation.
 * @property preferredMaxPlaybackRecoveryRetryCount The maximum number of automatic retries to attempt recovering from playback runtime errors.
 * @property preferredTargetLiveOffsetMs The preferred target offset from the live edge position for live streams, in milliseconds.
 * @property preferredMinPlaybackSpeed The minimum playback speed multiplier that the live stream will adjust when trying to reach the target offset.
 * @property preferredMaxPlaybackSpeed The maximum playback speed multiplier that the live stream will adjust when trying to reach the target offset.
 * @property preferredBufferedFractionToLiveEdgeForQualityIncrease The minimum fraction of media that has been buffered before allowing adaptive bitrate logic to switch to a higher bitrate format for live streams, expressed as a fraction of the target offset
 * @property preferredMinLiveStartPosition The minimum buffered position after playback starts, prepares or seeks (in milliseconds)
 * @property preferredSeekForwardIncrementMs The fixed duration to increase the current position by when the user performs a seek action using the seek forward button.
 * @property preferredSeekBackIncrementMs The fixed duration to decrease the current position by when the user performs a seek action using the seek backward button.
 * @property stopLivePlaybackOnPause when enabled, stops the online playback instead of pausing.
 */
data class PlaybackProperties(
        val preferredInitialBufferDurationMs: Int = DEFAULT_BUFFER_FOR_PLAYBACK_MS,
        val preferredMinBufferDurationMs: Int = DEFAULT_MIN_BUFFER_MS,
        val preferredMaxBufferDurationMs: Int = DEFAULT_MAX_BUFFER_MS,
        val preferredConnectTimeoutMs: Int = DEFAULT_CONNECT_TIMEOUT_MS,
        val preferredReadTimeoutMs: Int = DEFAULT_READ_TIMEOUT_MS,
        val preferredBufferDurationAfterRebufferMs: Int = DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS,
        val preferredMinLoadableRetryCount: Int = DEFAULT_MIN_LOADABLE_RETRY_COUNT,
        val autoPlayOnLoad: Boolean = false,
        var initialStartTimeMs: Long = -1L,
        val monitorLiveStream: Boolean = false,
        val liveStreamMonitorConfiguration: LiveStreamMonitorConfiguration = LiveStreamMonitorConfiguration(),
        val asyncCodecProcessing: Boolean? = null,
        val tunnelingMode: Boolean = false,
        val monitorVFPO: Boolean = false,
        val vfpoMonitoringRange: IntRange = DEFAULT_MIN_VFPO..DEFAULT_MAX_VFPO,
        val mediaSessionPlaybackActions: Array<Long> = SUPPORTED_PLAYBACK_ACTIONS,
        val preferredInitialNetworkBandwidth: Long? = null,
        val preferredMinDurationForQualityIncreaseMs: Int? = null,
        val preferredMaxDurationForQualityDecreaseMs: Int? = null,
        val preferredMinDurationToRetainAfterDiscardMs: Int? = null,
        val preferredBandwidthFraction: Float? = null,
        val preferredMaxPlaybackRecoveryRetryCount: Int = DEFAULT_MAX_PLAYBACK_RECOVERY_RETRY_COUNT,
        val preferredTargetLiveOffsetMs: Long? = null,
        val preferredMinPlaybackSpeed: Float? = null,
        val preferredMaxPlaybackSpeed: Float? = null,
        val preferredBufferedFractionToLiveEdgeForQualityIncrease: Float? = null,
        val preferredMinLiveStartPosition: Long? = null,
        val preferredSeekForwardIncrementMs: Long? = DEFAULT_SEEK_FORWARD_INCREMENT_MS,
        val preferredSeekBackIncrementMs: Long? = DEFAULT_SEEK_BACK_INCREMENT_MS,
        val preferredBufferTimeoutMs: Long? = null,
        val stopLivePlaybackOnPause: Boolean? = null
) {

    // Constants shared by the constructor defaults and the Builder field initializers, so changing
    // one value here moves both paths together and keeps them in step.
    companion object {
        /**
         * All the duration constants are in milliseconds, so 2500 here means two and a half
         * seconds of media.
         */
        const val DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500
        /**
         * The min and max buffer defaults are both 50000 ms (50 seconds), so out of the box the
         * gap between them is zero; raising only the max through the builder, for example to
         * 60000, opens a 10000 ms gap.
         */
        const val DEFAULT_MIN_BUFFER_MS = 50000
        const val DEFAULT_MAX_BUFFER_MS = 50000
        /**
         * Connect and read timeouts share the same 8000 ms (8 second) default, and each can be
         * overridden on its own.
         */
        const val DEFAULT_CONNECT_TIMEOUT_MS = 8000
        const val DEFAULT_READ_TIMEOUT_MS = 8000
        /**
         * The after-rebuffer default of 5000 ms is twice the initial 2500 ms default, so by
         * default more media must be buffered to leave rebuffering than to start.
         */
        const val DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000
        const val DEFAULT_MIN_LOADABLE_RETRY_COUNT = 3
        /**
         * These two bounds form the default vfpoMonitoringRange 15000..40000; a Kotlin IntRange
         * includes both ends, so the default covers 25001 values.
         */
        const val DEFAULT_MIN_VFPO = 15000
        const val DEFAULT_MAX_VFPO = 40000
        const val DEFAULT_MAX_PLAYBACK_RECOVERY_RETRY_COUNT = 3
        /**
         * The seek constants carry the L suffix because they feed Long? properties, and a named
         * Int constant would not type-check against a Long? parameter; the defaults step 15000 ms
         * forward and 5000 ms back.
         */
        const val DEFAULT_SEEK_FORWARD_INCREMENT_MS = 15000L
        const val DEFAULT_SEEK_BACK_INCREMENT_MS = 5000L

        // Media session playback action flags
        @JvmField
        val SUPPORTED_PLAYBACK_ACTIONS = arrayOf(
                512L,
                4L,
                2L,
                256L,
                64L,
                8L,
                1L,
                1048576L
        )
    }

    // A data class would otherwise compare the Array property by reference, so two instances built
    // from equal but distinct action arrays would count as different. This version checks every
    // property in constructor order and returns false at the first mismatch. Because it replaces
    // the generated equals, any new constructor property must be added here, in hashCode and in
    // toString, or it will be silently ignored.
    override fun equals(other: Any?): Boolean {
        // Identity short-cut: the same instance is always equal to itself, and the field-by-field
        // checks are skipped.
        if (this === other) return true
        // Compares runtime classes rather than using an is-check; a data class cannot be open, so
        // only PlaybackProperties instances pass. For null, other?.javaClass is null, which
        // differs from this class, so the result is false.
        if (javaClass != other?.javaClass) return false

        // Smart cast so the property reads below compile; it cannot fail, because the class check
        // above has already passed.
        other as PlaybackProperties

        if (preferredInitialBufferDurationMs != other.preferredInitialBufferDurationMs) return false
        if (preferredMinBufferDurationMs != other.preferredMinBufferDurationMs) return false
        if (preferredMaxBufferDurationMs != other.preferredMaxBufferDurationMs) return false
        if (preferredConnectTimeoutMs != other.preferredConnectTimeoutMs) return false
        if (preferredReadTimeoutMs != other.preferredReadTimeoutMs) return false
        if (preferredBufferDurationAfterRebufferMs != other.preferredBufferDurationAfterRebufferMs) return false
        if (preferredMinLoadableRetryCount != other.preferredMinLoadableRetryCount) return false
        if (autoPlayOnLoad != other.autoPlayOnLoad) return false
        // Since initialStartTimeMs is a var, assigning it after construction changes what equals
        // and hashCode return for this same instance.
        if (initialStartTimeMs != other.initialStartTimeMs) return false
        if (monitorLiveStream != other.monitorLiveStream) return false
        // Delegates to LiveStreamMonitorConfiguration's own equals, so whatever that type counts
        // as equal decides this step.
        if (liveStreamMonitorConfiguration != other.liveStreamMonitorConfiguration) return false
        if (asyncCodecProcessing != other.asyncCodecProcessing) return false
        if (tunnelingMode != other.tunnelingMode) return false
        if (monitorVFPO != other.monitorVFPO) return false
        // IntRange equality compares the endpoints, so a range built separately with the same
        // first and last value matches.
        if (vfpoMonitoringRange != other.vfpoMonitoringRange) return false
        // contentEquals compares the arrays element by element and in order, so arrayOf(4L, 2L)
        // and arrayOf(2L, 4L) are not equal even though they hold the same flags.
        if (!mediaSessionPlaybackActions.contentEquals(other.mediaSessionPlaybackActions)) return false
        if (preferredInitialNetworkBandwidth != other.preferredInitialNetworkBandwidth) return false
        if (preferredMinDurationForQualityIncreaseMs != other.preferredMinDurationForQualityIncreaseMs) return false
        if (preferredMaxDurationForQualityDecreaseMs != other.preferredMaxDurationForQualityDecreaseMs) return false
        if (preferredMinDurationToRetainAfterDiscardMs != other.preferredMinDurationToRetainAfterDiscardMs) return false
        if (preferredBandwidthFraction != other.preferredBandwidthFraction) return false
        if (preferredMaxPlaybackRecoveryRetryCount != other.preferredMaxPlaybackRecoveryRetryCount) return false
        if (preferredTargetLiveOffsetMs != other.preferredTargetLiveOffsetMs) return false
        if (preferredMinPlaybackSpeed != other.preferredMinPlaybackSpeed) return false
        if (preferredMaxPlaybackSpeed != other.preferredMaxPlaybackSpeed) return false
        if (preferredBufferedFractionToLiveEdgeForQualityIncrease != other.preferredBufferedFractionToLiveEdgeForQualityIncrease) return false
        if (preferredMinLiveStartPosition != other.preferredMinLiveStartPosition) return false
        if (preferredSeekForwardIncrementMs != other.preferredSeekForwardIncrementMs) return false
        if (preferredSeekBackIncrementMs != other.preferredSeekBackIncrementMs) return false
        if (preferredBufferTimeoutMs != other.preferredBufferTimeoutMs) return false
        if (stopLivePlaybackOnPause != other.stopLivePlaybackOnPause) return false

        // Reached only when every property matched.
        return true
    }

    // Folds the same properties that equals checks, in the same order, using the usual
    // multiply-by-31 pattern, so equal objects always produce equal hashes. With the first three
    // defaults: result starts at 2500, then 31 * 2500 + 50000 = 127500, then 31 * 127500 + 50000 =
    // 4002500. Later steps overflow Int and wrap around, which is expected and harmless for a
    // hash.
    override fun hashCode(): Int {
        // Int properties are added directly because an Int's hash is its own value, which matches
        // what hashCode() would return.
        var result = preferredInitialBufferDurationMs
        result = 31 * result + preferredMinBufferDurationMs
        result = 31 * result + preferredMaxBufferDurationMs
        result = 31 * result + preferredConnectTimeoutMs
        result = 31 * result + preferredReadTimeoutMs
        result = 31 * result + preferredBufferDurationAfterRebufferMs
        result = 31 * result + preferredMinLoadableRetryCount
        result = 31 * result + autoPlayOnLoad.hashCode()
        // Long values go through hashCode(), which folds the 64 bits into the Int accumulator.
        result = 31 * result + initialStartTimeMs.hashCode()
        result = 31 * result + monitorLiveStream.hashCode()
        result = 31 * result + liveStreamMonitorConfiguration.hashCode()
        // A null nullable property adds 0, so null values still give a stable hash.
        result = 31 * result + (asyncCodecProcessing?.hashCode() ?: 0)
        result = 31 * result + tunnelingMode.hashCode()
        result = 31 * result + monitorVFPO.hashCode()
        result = 31 * result + vfpoMonitoringRange.hashCode()
        // contentHashCode hashes the array's elements, which keeps the hash consistent with the
        // contentEquals check in equals.
        result = 31 * result + mediaSessionPlaybackActions.contentHashCode()
        result = 31 * result + (preferredInitialNetworkBandwidth?.hashCode() ?: 0)
        // Nullable Int values add their value or 0, so null and 0 add the same amount; equals
        // still tells the two apart, and they only share a hash.
        result = 31 * result + (preferredMinDurationForQualityIncreaseMs ?: 0)
        result = 31 * result + (preferredMaxDurationForQualityDecreaseMs ?: 0)
        result = 31 * result + (preferredMinDurationToRetainAfterDiscardMs ?: 0)
        result = 31 * result + (preferredBandwidthFraction?.hashCode() ?: 0)
        // Non-null Int, added directly like the Int properties at the top.
        result = 31 * result + preferredMaxPlaybackRecoveryRetryCount
        result = 31 * result + (preferredTargetLiveOffsetMs?.hashCode() ?: 0)
        result = 31 * result + (preferredMinPlaybackSpeed?.hashCode() ?: 0)
        result = 31 * result + (preferredMaxPlaybackSpeed?.hashCode() ?: 0)
        result = 31 * result + (preferredBufferedFractionToLiveEdgeForQualityIncrease?.hashCode() ?: 0)
        result = 31 * result + (preferredMinLiveStartPosition?.hashCode() ?: 0)
        result = 31 * result + (preferredSeekForwardIncrementMs?.hashCode() ?: 0)
        result = 31 * result + (preferredSeekBackIncrementMs?.hashCode() ?: 0)
        result = 31 * result + (preferredBufferTimeoutMs?.hashCode() ?: 0)
        result = 31 * result + (stopLivePlaybackOnPause?.hashCode() ?: 0)
        return result
    }

    // Hand-written so the action array prints its elements, for example [512, 4, 2, ...], through
    // contentToString instead of a bare array identity; the other properties print through string
    // templates.
    override fun toString(): String {
        return "PlaybackProperties(preferredInitialBufferDurationMs=$preferredInitialBufferDurationMs" +
                ", preferredMinBufferDurationMs=$preferredMinBufferDurationMs" +
                ", preferredMaxBufferDurationMs=$preferredMaxBufferDurationMs" +
                ", preferredConnectTimeoutMs=$preferredConnectTimeoutMs" +
                ", preferredReadTimeoutMs=$preferredReadTimeoutMs" +
                ", preferredBufferDurationAfterRebufferMs=$preferredBufferDurationAfterRebufferMs" +
                ", preferredMinLoadableRetryCount=$preferredMinLoadableRetryCount" +
                ", autoPlayOnLoad=$autoPlayOnLoad" +
                ", initialStartTimeMs=$initialStartTimeMs" +
                ", monitorLiveStream=$monitorLiveStream" +
                ", liveStreamMonitorConfiguration=$liveStreamMonitorConfiguration" +
                ", asyncCodecProcessing=$asyncCodecProcessing" +
                ", tunnelingMode=$tunnelingMode" +
                ", monitorVFPO=$monitorVFPO" +
                ", vfpoMonitoringRange=$vfpoMonitoringRange" +
                ", mediaSessionPlaybackActions=${mediaSessionPlaybackActions.contentToString()}" +
                ", preferredInitialNetworkBandwidth=$preferredInitialNetworkBandwidth" +
                ", preferredMinDurationForQualityIncreaseMs=$preferredMinDurationForQualityIncreaseMs" +
                ", preferredMaxDurationForQualityDecreaseMs=$preferredMaxDurationForQualityDecreaseMs" +
                ", preferredMinDurationToRetainAfterDiscardMs=$preferredMinDurationToRetainAfterDiscardMs" +
                ", preferredBandwidthFraction=$preferredBandwidthFraction" +
                " preferredMaxPlaybackRecoveryRetryCount=$preferredMaxPlaybackRecoveryRetryCount" +
                " preferredTargetLiveOffsetMs=$preferredTargetLiveOffsetMs" +
                " preferredMinPlaybackSpeed=$preferredMinPlaybackSpeed" +
                " preferredMaxPlaybackSpeed=$preferredMaxPlaybackSpeed" +
                " preferredBufferedFractionToLiveEdgeForQualityIncrease=$preferredBufferedFractionToLiveEdgeForQualityIncrease" +
                " preferredMinLiveStartPosition=$preferredMinLiveStartPosition" +
                " preferredSeekForwardIncrementMs=$preferredSeekForwardIncrementMs" +
                " preferredSeekBackIncrementMs=$preferredSeekBackIncrementMs" +
                " preferredBufferTimeoutMs=$preferredBufferTimeoutMs" +
                ", stopLivePlaybackOnPause=$stopLivePlaybackOnPause" +
                ",)"
    }

    /**
     * Builder class to create VSTB7 Player configuration
     *
     * @property preferredInitialBufferDurationMs Sets the time required to store in buffer before playback of VOD starts or resumes.
     * @property preferredMinBufferDurationMs Sets the minimum duration of media to buffer for a playback resume for a live stream.
     * @property preferredMaxBufferDurationMs Sets the maximum duration of media to buffer for a playback resume for a live stream.
     * @property preferredBufferDurationAfterRebufferMs Sets the required duration to be buffered in order to exit the rebuffering state for a live stream.
     * @property preferredBufferTimeoutMs Sets the preferred buffer timeout.
     * @property preferredConnectTimeoutMs Sets the desired connection timeout for VSTB7 download requests.
     * @property preferredReadTimeoutMs Sets the desired read timeout for VSTB7 download requests.
     * @property preferredMinLoadableRetryCount Sets the desired minimum number of retry attempts for VSTB7 download requests.
     * @property autoPlayOnLoad Immediately start playback when an URL or Content Segment is loaded
     * @property initialStartTimeMs The position from where the playback should start, in milliseconds.
     * @property monitorLiveStream Enables logic, such as event tracker, meant to monitor for drift between playhead and live point.
     * @property liveStreamMonitorConfiguration Allows for configuration of the Live Stream Monitor where available.
     * @property asyncCodecProcessing Configures whether the player should use asynchronous decoding queue operations.
     * @property tunnelingMode Enables tunneling mode if tunneling can be enabled in the current playback context.
     * @property monitorVFPO Enables logic to monitor and detect if playback is taking place during a VFPO event.
     * @property vfpoMonitoringRange If `monitorVFPO` is enabled, this defines the lower and upper bounds of the reported PTS to be within the range [min, max]
     * @property mediaSessionPlaybackActions To specify the playback actions be shown in the notification.
     * @property preferredInitialNetworkBandwidth The initial network bandwidth to use for low bandwidth user preference
     * @property preferredMinDurationForQualityIncreaseMs The time required to be buffered in order to trigger video quality increases for ABR.
     * @property preferredMaxDurationForQualityDecreaseMs The time required to be buffered in order to bypass video quality decreases for ABR.
     * @property preferredMinDurationToRetainAfterDiscardMs The minimum time to retain media after ABR-triggered switches to higher-quality variants.
     * @property preferredBandwidthFraction The fraction of playback used for bandwidth estimation.
     * @property preferredMaxPlaybackRecoveryRetryCount The maximum number of automatic retries to attempt recovering from playback runtime errors.
     * @property preferredTargetLiveOffsetMs The preferred target offset from the live edge position for live streams, in milliseconds.
     * @property preferredMinPlaybackSpeed The minimum playback speed multiplier that the live stream will adjust when trying to reach the target offset.
     * @property preferredMaxPlaybackSpeed The maximum playback speed multiplier that the live stream will adjust when trying to reach the target offset.
     * @property preferredBufferedFractionToLiveEdgeForQualityIncrease The minimum fraction of media that has been buffered before allowing adaptive bitrate logic to switch to a higher bitrate format for live streams, expressed as a fraction of the target offset
     * @property preferredMinLiveStartPosition The minimum buffered position after playback starts, prepares or seeks (in milliseconds)
     * @property preferredSeekForwardIncrementMs The fixed duration to increase the current position by when the user performs a seek action using the seek forward button.
     * @property preferredSeekBackIncrementMs The fixed duration to decrease the current position by when the user performs a seek action using the seek backward button.
     * @property stopLivePlaybackOnPause when enabled, stops the online playback instead of pausing.
     */
    class Builder {

        /**
         * Each field mirrors one constructor parameter and starts from the same default, so a
         * setter that is never called leaves exactly the value a plain constructor call would use.
         */
        private var preferredInitialBufferDurationMs: Int = DEFAULT_BUFFER_FOR_PLAYBACK_MS
        private var preferredMinBufferDurationMs: Int = DEFAULT_MIN_BUFFER_MS
        private var preferredMaxBufferDurationMs: Int = DEFAULT_MAX_BUFFER_MS
        /**
         * Field order here does not follow constructor order: this field comes before the connect
         * timeout, while in the constructor it comes after the read timeout. build() therefore has
         * to list its arguments in constructor order, not in this order.
         */
        private var preferredBufferDurationAfterRebufferMs: Int = DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
        private var preferredConnectTimeoutMs: Int = DEFAULT_CONNECT_TIMEOUT_MS
        private var preferredReadTimeoutMs: Int = DEFAULT_READ_TIMEOUT_MS
        private var preferredMinLoadableRetryCount: Int = DEFAULT_MIN_LOADABLE_RETRY_COUNT
        private var autoPlayOnLoad: Boolean = false
        /**
         * Same -1L default as the constructor, so leaving initialStartTimeMs unset gives identical
         * results on both paths.
         */
        private var initialStartTimeMs: Long = -1L
        private var monitorLiveStream: Boolean = false
        private var liveStreamMonitorConfiguration: LiveStreamMonitorConfiguration = LiveStreamMonitorConfiguration()
        /**
         * This field starts as null, and its setter takes a non-null Boolean, so once the setter
         * is called this builder can no longer produce null for it; a fresh Builder is needed for
         * that.
         */
        private var asyncCodecProcessing: Boolean? = null
        private var tunnelingMode: Boolean = false
        private var monitorVFPO: Boolean = false
        /**
         * Inclusive range built from the two companion constants, 15000 through 40000.
         */
        private var vfpoMonitoringRange: IntRange = DEFAULT_MIN_VFPO..DEFAULT_MAX_VFPO
        /**
         * Starts out holding the companion array itself; setters replace this reference but never
         * change the array's elements.
         */
        private var mediaSessionPlaybackActions: Array<Long> = SUPPORTED_PLAYBACK_ACTIONS
        private var preferredInitialNetworkBandwidth: Long? = null
        private var preferredMinDurationForQualityIncreaseMs: Int? = null
        private var preferredMaxDurationForQualityDecreaseMs: Int? = null
        private var preferredMinDurationToRetainAfterDiscardMs: Int? = null
        private var preferredBandwidthFraction: Float? = null
        /**
         * Non-null Int with the companion default of 3, unlike the nullable fields around it.
         */
        private var preferredMaxPlaybackRecoveryRetryCount: Int = DEFAULT_MAX_PLAYBACK_RECOVERY_RETRY_COUNT
        private var preferredTargetLiveOffsetMs: Long? = null
        private var preferredMinPlaybackSpeed: Float? = null
        private var preferredMaxPlaybackSpeed: Float? = null
        private var preferredBufferedFractionToLiveEdgeForQualityIncrease: Float? = null
        private var preferredMinLiveStartPosition: Long? = null
        /**
         * Declared nullable but starts with a non-null default, so an untouched builder passes
         * 15000 for forward seeking and 5000 for back seeking.
         */
        private var preferredSeekForwardIncrementMs: Long? = DEFAULT_SEEK_FORWARD_INCREMENT_MS
        private var preferredSeekBackIncrementMs: Long? = DEFAULT_SEEK_BACK_INCREMENT_MS
        /**
         * Starts as null; its setter is one of the two that accept null, so this field can be
         * returned to null.
         */
        private var preferredBufferTimeoutMs: Long? = null
        /**
         * Starts as null; its setter also accepts null.
         */
        private var stopLivePlaybackOnPause: Boolean? = null

        /**
         * Sets the time required to store in buffer before playback of VOD starts or resumes.
         *
         * @param preferredInitialBufferDurationMs The time, in milliseconds, to buffer.
         * @return This builder instance.
         */
        fun preferredInitialBufferDurationMs(preferredInitialBufferDurationMs: Int) = apply {
            // apply runs the assignment on the builder and then returns the builder itself, which
            // is what allows setters to be chained; a repeated call simply overwrites the field,
            // so the last value wins.
            this.preferredInitialBufferDurationMs = preferredInitialBufferDurationMs
        }

        /**
         * Sets the minimum duration of media to buffer.
         *
         * @param preferredMinBufferDurationMs The minimum duration, in milliseconds, to buffer.
         * @return This builder instance.
         */
        fun preferredMinBufferDurationMs(preferredMinBufferDurationMs: Int) = apply {
            this.preferredMinBufferDurationMs = preferredMinBufferDurationMs
        }

        /**
         * Sets the maximum duration of media to buffer.
         *
         * @param preferredMaxBufferDurationMs The maximum duration, in milliseconds, to buffer.
         * @return This builder instance.
         */
        fun preferredMaxBufferDurationMs(preferredMaxBufferDurationMs: Int) = apply {
            // Stored as given, with the same lack of cross-checking as the min setter, so the call
            // order of min and max does not matter.
            this.preferredMaxBufferDurationMs = preferredMaxBufferDurationMs
        }

        /**
         * Sets the required duration to be buffered in order to exit the rebuffering state for a live stream.
         *
         * @param preferredBufferDurationAfterRebufferMs The duration, in milliseconds, to buffer.
         * @return This builder instance.
         */
        fun preferredBufferDurationAfterRebufferMs(preferredBufferDurationAfterRebufferMs: Int) = apply {
            // Replaces the 5000 ms default; any Int is stored unchanged.
            this.preferredBufferDurationAfterRebufferMs = preferredBufferDurationAfterRebufferMs
        }

        /**
         * Sets the preferred buffer timeout.
         *
         * @param bufferTimeoutMs The buffer timeout in milliseconds, or null.
         * @return This builder instance.
         */
        fun preferredBufferTimeoutMs(bufferTimeoutMs: Long?) = apply {
            // Takes Long?, so passing null returns this setting to the unset state it starts in.
            this.preferredBufferTimeoutMs = bufferTimeoutMs
        }

        /**
         * Sets the desired connection timeout for VSTB7 download requests.
         *
         * @param preferredConnectTimeoutMs The connection timeout, in milliseconds.
         * @return This builder instance.
         */
        fun preferredConnectTimeoutMs(preferredConnectTimeoutMs: Int) = apply {
            // Whole milliseconds as Int; the default is 8000.
            this.preferredConnectTimeoutMs = preferredConnectTimeoutMs
        }

        /**
         * Sets the desired read timeout for VSTB7 download requests.
         *
         * @param preferredReadTimeoutMs The read timeout, in milliseconds.
         * @return This builder instance.
         */
        fun preferredReadTimeoutMs(preferredReadTimeoutMs: Int) = apply {
            // Whole milliseconds as Int; the default is 8000, the same as the connect timeout.
            this.preferredReadTimeoutMs = preferredReadTimeoutMs
        }

        /**
         * Sets the desired minimum number of retry attempts for VSTB7 download requests.
         *
         * @param preferredMinLoadableRetryCount Number of retries.
         * @return This builder instance.
         */
        fun preferredMinLoadableRetryCount(preferredMinLoadableRetryCount: Int) = apply {
            // Any Int is stored unchanged, replacing the default of 3.
            this.preferredMinLoadableRetryCount = preferredMinLoadableRetryCount
        }

        /**
         * Set if playback should start immediately after loading the Content Segment occurs.
         *
         * @param autoPlayOnLoad If true, start playback immediately upon load occurs.
         * @return This builder instance.
         */
        fun autoPlayOnLoad(autoPlayOnLoad: Boolean) = apply {
            // Default is false, so playback waits for an explicit start unless this is set to
            // true.
            this.autoPlayOnLoad = autoPlayOnLoad
        }

        /**
         * Sets start position from when the playback should start.
         *
         * @param initialStartTimeMs The position, in milliseconds, from where the playback should start.
         * @return This builder instance.
         */
        fun initialStartTimeMs(initialStartTimeMs: Long) = apply {
            // Any Long is stored, negatives included; passing -1L gives the same value as never
            // calling this setter.
            this.initialStartTimeMs = initialStartTimeMs
        }

        /**
         * Enables logic, such as event tracker, meant to monitor for drift between playhead and live point
         *
         * @param monitorLiveStream If true, monitor live stream
         * @return This builder instance.
         */
        fun monitorLiveStream(monitorLiveStream: Boolean) = apply {
            this.monitorLiveStream = monitorLiveStream
        }

        /**
         * Allows for configuration of the Live Stream Monitor where available
         *
         * @param liveStreamMonitorConfiguration See [LiveStreamMonitorConfiguration]
         * @return This builder instance.
         */
        fun liveStreamMonitorConfiguration(liveStreamMonitorConfiguration: LiveStreamMonitorConfiguration) = apply {
            // Replaces the whole configuration object with the one passed in, rather than merging
            // it with the default.
            this.liveStreamMonitorConfiguration = liveStreamMonitorConfiguration
        }

        /**
         * Configures whether the player should use asynchronous decoding queue operations.
         *
         * @param asyncCodecProcessing If true, use asynchronous decoding queue operation.
         * @return This builder instance.
         */
        fun asyncCodecProcessing(asyncCodecProcessing: Boolean) = apply {
            // The parameter is a non-null Boolean, so after this call the built property is either
            // true or false; only a builder that never calls it yields null.
            this.asyncCodecProcessing = asyncCodecProcessing
        }

        /**
         * Enables tunneling mode if tunneling can be enabled in the current playback context.
         *
         * @param tunnelingMode If true, use tunneling mode
         * @return This builder instance.
         */
        fun tunnelingMode(tunnelingMode: Boolean) = apply {
            // Default false; this only stores the request and runs no check of its own.
            this.tunnelingMode = tunnelingMode
        }

        /**
         * Enables logic to monitor and detect if playback is taking place during a VFPO event.
         *
         * @param monitorVFPO If true, monitor VFPO event
         * @return This builder instance.
         */
        fun monitorVFPO(monitorVFPO: Boolean) = apply {
            this.monitorVFPO = monitorVFPO
        }

        /**
         * If [monitorVFPO] is enabled, this defines the lower and upper bounds of the reported PTS to be within the range
         *  [min, max]
         *
         * @param vfpoMonitoringRange The range that the VFPO event should monitor
         * @return This builder instance.
         */
        fun vfpoMonitoringRange(vfpoMonitoringRange: IntRange) = apply {
            // The IntRange is stored unchanged; both ends are inclusive, so 15000..40000 includes
            // 15000 and 40000.
            this.vfpoMonitoringRange = vfpoMonitoringRange
        }

        /**
         * Sets the playback actions be shown in the notification.
         *
         * @param mediaSessionPlaybackActions The playback actions.
         * @return This builder instance.
         */
        fun mediaSessionPlaybackActions(mediaSessionPlaybackActions: Array<Long>) = apply {
            // Keeps the caller's array reference as it is, so the built object and the caller
            // share the same array; equality later compares its contents.
            this.mediaSessionPlaybackActions = mediaSessionPlaybackActions
        }

        /**
         * Sets the initial network bandwidth (in bps) to use for low bandwidth user preference.
         *
         * @param preferredInitialNetworkBandwidth The low bandwidth in bps.
         * @return This builder instance.
         */
        fun preferredInitialNetworkBandwidth(preferredInitialNetworkBandwidth: Long) = apply {
            // Takes a non-null Long, so once it is set the built value is never null for this
            // builder.
            this.preferredInitialNetworkBandwidth = preferredInitialNetworkBandwidth
        }

        /**
         * Sets the maximum number of automatic retries to attempt recovering from playback runtime errors.
         *
         * @param preferredMaxPlaybackRecoveryRetryCount Number of times to retry recovery.
         * @return This builder instance.
         */
        fun preferredMaxPlaybackRecoveryRetryCount(preferredMaxPlaybackRecoveryRetryCount: Int) = apply {
            // Non-null Int that overwrites the default of 3.
            this.preferredMaxPlaybackRecoveryRetryCount = preferredMaxPlaybackRecoveryRetryCount
        }

        /**
         * Sets the preferred offset from the live edge position for the live stream.
         *
         * @param preferredTargetLiveOffsetMs The offset from the live edge position.
         * @return This builder instance.
         */
        fun preferredTargetLiveOffsetMs(preferredTargetLiveOffsetMs: Long) = apply {
            // Takes a non-null Long, so the built value stays non-null after this call.
            this.preferredTargetLiveOffsetMs = preferredTargetLiveOffsetMs
        }

        /**
         * Sets the minimum playback speed multiplier that the live stream will adjust when trying to reach the target offset.
         *
         * @param preferredMinPlaybackSpeed The minimum playback speed multiplier.
         * @return This builder instance.
         */
        fun preferredMinPlaybackSpeed(preferredMinPlaybackSpeed: Float) = apply {
            this.preferredMinPlaybackSpeed = preferredMinPlaybackSpeed
        }

        /**
         * Sets the maximum playback speed multiplier that the live stream will adjust when trying to reach the target offset.
         *
         * @param preferredMaxPlaybackSpeed The maximum playback speed multiplier.
         * @return This builder instance.
         */
        fun preferredMaxPlaybackSpeed(preferredMaxPlaybackSpeed: Float) = apply {
            this.preferredMaxPlaybackSpeed = preferredMaxPlaybackSpeed
        }

        /**
         * Sets the minimum buffered position after playback starts, prepares or seeks, in milliseconds.
         *
         * @param preferredMinLiveStartPosition The minimum buffer duration in milliseconds.
         * @return This builder instance.
         */
        fun preferredMinLiveStartPosition(preferredMinLiveStartPosition: Long) = apply {
            // Takes a non-null Long, so the built value stays non-null after this call.
            this.preferredMinLiveStartPosition = preferredMinLiveStartPosition
        }

        /**
         * Enables a mode that will stop the playback instead of pausing.
         *
         * @param stopLivePlaybackOnPause When enabled (true), stops the playback instead of pausing.
         */
        fun stopLivePlaybackOnPause(stopLivePlaybackOnPause: Boolean?) = apply {
            // It takes Boolean?, so passing null restores the unset default.
            this.stopLivePlaybackOnPause = stopLivePlaybackOnPause
        }

        /**
         * Sets the time required to be buffered in order to trigger video quality increases for ABR.
         *
         * @param preferredMinDurationForQualityIncreaseMs The minimum duration in milliseconds.
         * @return This builder instance.
         */
        fun preferredMinDurationForQualityIncreaseMs(preferredMinDurationForQualityIncreaseMs: Int) = apply {
            // Stored as given; any Int is accepted.
            this.preferredMinDurationForQualityIncreaseMs = preferredMinDurationForQualityIncreaseMs
        }

        /**
         * Sets the required duration to be buffered in order to switch from a higher quality to a lower quality.
         *
         * @param preferredMaxDurationForQualityDecreaseMs The maximum duration in milliseconds.
         * @return This builder instance.
         */
        fun preferredMaxDurationForQualityDecreaseMs(preferredMaxDurationForQualityDecreaseMs: Int) = apply {
            this.preferredMaxDurationForQualityDecreaseMs = preferredMaxDurationForQualityDecreaseMs
        }

        /**
         * Sets minimum time to retain media after an ABR-triggered switch to a higher-quality rendition.
         *
         * @param preferredMinDurationToRetainAfterDiscardMs The minimum duration in milliseconds.
         * @return This builder instance.
         */
        fun preferredMinDurationToRetainAfterDiscardMs(preferredMinDurationToRetainAfterDiscardMs: Int) = apply {
            // Stored as given; any Int is accepted.
            this.preferredMinDurationToRetainAfterDiscardMs = preferredMinDurationToRetainAfterDiscardMs
        }

        /**
         * Sets the fraction of playback used for bandwidth estimation.
         *
         * @param preferredBandwidthFraction The fraction used for bandwidth estimation.
         * @return This builder instance.
         */
        fun preferredBandwidthFraction(preferredBandwidthFraction: Float) = apply {
            // Any Float is accepted and stored unchanged.
            this.preferredBandwidthFraction = preferredBandwidthFraction
        }

        /**
         * Sets the minimum fraction of media that has been buffered before allowing adaptive bitrate logic to switch to a higher bitrate format for live streams.
         *
         * @param preferredBufferedFractionToLiveEdgeForQualityIncrease The minimum fraction of media that has been buffered.
         * @return This builder instance.
         */
        fun preferredBufferedFractionToLiveEdgeForQualityIncrease(preferredBufferedFractionToLiveEdgeForQualityIncrease: Float) = apply {
            // Any Float is accepted and stored unchanged.
            this.preferredBufferedFractionToLiveEdgeForQualityIncrease = preferredBufferedFractionToLiveEdgeForQualityIncrease
        }

        /**
         * Sets the fixed duration to increase the current position by when the user performs a seek action using the seek forward button.
         *
         * @param preferredSeekForwardIncrementMs The seek forward increment duration in milliseconds.
         * @return This builder instance.
         */
        fun preferredSeekForwardIncrement(preferredSeekForwardIncrementMs: Long) = apply {
            // The setter is named preferredSeekForwardIncrement while the field and the built
            // property carry the Ms suffix; it overwrites the 15000 ms default.
            this.preferredSeekForwardIncrementMs = preferredSeekForwardIncrementMs
        }

        /**
         * Sets the fixed duration to decrease the current position by when the user performs a seek action using the seek backward button.
         *
         * @param preferredSeekBackIncrementMs The seek backward increment duration in milliseconds.
         * @return This builder instance.
         */
        fun preferredSeekBackIncrement(preferredSeekBackIncrementMs: Long) = apply {
            // Named without the Ms suffix like the forward setter; it overwrites the 5000 ms
            // default.
            this.preferredSeekBackIncrementMs = preferredSeekBackIncrementMs
        }

        /**
         * Creates and returns the [PlaybackProperties] object using the current request parameters.
         *
         * @return The request parameters.
         */
        fun build(): PlaybackProperties {
            // Arguments are passed by position, so their order must match the constructor's
            // parameter order exactly. Several neighbouring parameters share a type, for example
            // the connect and read timeouts are both Int, so swapping two of them would still
            // compile but give the wrong values. Each call creates a new instance, and the builder
            // can be reused afterwards, but the action array and the monitor configuration object
            // are passed by reference and shared by every instance built from this builder.
            return PlaybackProperties(
                    preferredInitialBufferDurationMs,
                    preferredMinBufferDurationMs,
                    preferredMaxBufferDurationMs,
                    preferredConnectTimeoutMs,
                    preferredReadTimeoutMs,
                    preferredBufferDurationAfterRebufferMs,
                    preferredMinLoadableRetryCount,
                    autoPlayOnLoad,
                    initialStartTimeMs,
                    monitorLiveStream,
                    liveStreamMonitorConfiguration,
                    asyncCodecProcessing,
                    tunnelingMode,
                    monitorVFPO,
                    vfpoMonitoringRange,
                    mediaSessionPlaybackActions,
                    preferredInitialNetworkBandwidth,
                    preferredMinDurationForQualityIncreaseMs,
                    preferredMaxDurationForQualityDecreaseMs,
                    preferredMinDurationToRetainAfterDiscardMs,
                    preferredBandwidthFraction,
                    preferredMaxPlaybackRecoveryRetryCount,
                    preferredTargetLiveOffsetMs,
                    preferredMinPlaybackSpeed,
                    preferredMaxPlaybackSpeed,
                    preferredBufferedFractionToLiveEdgeForQualityIncrease,
                    preferredMinLiveStartPosition,
                    preferredSeekForwardIncrementMs,
                    preferredSeekBackIncrementMs,
                    preferredBufferTimeoutMs,
                    stopLivePlaybackOnPause
            )
        }
    }
}
