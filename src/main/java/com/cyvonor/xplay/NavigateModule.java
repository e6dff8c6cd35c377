/*
 * Bridges a React Native app to the QP video SDK. JavaScript calls the @ReactMethod entry points,
 * and each one either builds a QPInitializer configuration and validates or launches the SDK, or
 * runs a single interactor request and answers through a JS Callback. Events flow back the other
 * way through two listeners registered on every configuration: the QPSDKCallBack made by
 * createCallBack, and this module itself as QPAnalyticsCallback. Both turn SDK events into
 * WritableMaps and emit them through sendEvent on the stored reactContext. qpConfigurations holds
 * whichever configuration initQPSDK built last. Every data request is gated on its interactor's
 * isSDKValidated check, whose failure lambda reports to the same JS callback.
 */
package com.cyvonor.xplay;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.usecase.constants.QPConstants;
import com.app.usecase.discover.DiscoverInteractor;
import com.app.usecase.feed.FeedInteractor;
import com.app.usecase.hashtagDetail.HashtagInteractor;
import com.app.usecase.profile.ProfileInteractor;
import com.app.usecase.sign.signIn.UserAuthenticationInteractor;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.qp.QPInitializer;
import com.qp.config.analytics.QPAnalyticsCallback;
import com.qp.config.login.QPSDKCallBack;
import com.qp.config.login.QPSdkException;
import com.qp.data.persistence.analytics.AnalyticsEvents;
import com.qp.domain.entities.config.ShareData;
import com.qp.domain.entities.discover.DiscoverRequest;
import com.qp.domain.entities.discover.hashtag.RecentHashtagRequest;
import com.qp.domain.entities.feed.FeedParams;
import com.qp.domain.entities.feed.VideoInfo;
import com.qp.domain.entities.feed.timeLine.MetaInfoRequest;
import com.qp.domain.entities.feed.timeLine.SubFeedRequest;
import com.qp.domain.entities.hashtagDetail.HashtagParams;
import com.qp.domain.entities.profile.ProfileParams;
import com.qp.domain.entities.profile.TimelineProfileParams;
import com.qp.profile.EventType;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;

/**
 * Implements QPAnalyticsCallback so that both configuration builders can pass this instance to
 * setQPAnalyticsCallback, which routes the SDK's analytics hooks into convertObject.
 */
public class NavigateModule extends ReactContextBaseJavaModule implements QPAnalyticsCallback {
    /**
     * One Gson instance serves the whole module: it parses the current video JSON in initQPSDK and
     * serializes error objects and VideoInfo for JavaScript.
     */
    private final Gson gson = new Gson();
    /**
     * The key, secret and base URL below are copied into every builder, so the silent and the full
     * configuration always use the same three values.
     */
    private String API_KEY = "YOUR_API_KEY";
    private String SECRET_KEY = "YOUR_SECRET_KEY";
    private String API_URL = "https://media-api.example/";
    /**
     * Kept from the constructor so that callbacks created later, and the analytics hooks, can emit
     * events without receiving a context argument.
     */
    private ReactApplicationContext reactContext;
    private Intent intent;
    /**
     * Counts JS subscriptions: addListener adds one and removeListeners subtracts the count it is
     * given.
     */
    private int listenerCount = 0;
    /**
     * Overwritten on the UI thread by each initQPSDK call, so it always refers to the
     * configuration most recently validated or launched.
     */
    private QPInitializer.Configurations qpConfigurations;

    NavigateModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    /**
     * Delivers params to JS listeners subscribed to eventName on the device event emitter; every
     * SDK and analytics event in this module goes out through here.
     */
    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    /**
     * React Native's NativeEventEmitter calls addListener and removeListeners on modules that emit
     * events; only the count changes, and eventName is not recorded.
     */
    @ReactMethod
    public void addListener(String eventName) {
        listenerCount += 1;
    }

    @ReactMethod
    public void removeListeners(Integer count) {
        listenerCount -= count;
    }

    private void delayedCloseSDK() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                QPInitializer.INSTANCE.closeSDK();
            }
        }, 2000);
    }

    /**
     * Builds a new SDK listener for each configuration. Handlers that emit an event and then call
     * closeSDK hand control to the JS screen listening for that event. onSdkExit and onShareAction
     * emit without closing, and the handlers with empty bodies ignore their event.
     */
    private QPSDKCallBack createCallBack() {
        return new QPSDKCallBack() {
            @Override
            public void onAppAuthSuccess(boolean successState, QPSdkException exception) {
            }

            @Override
            public void onSdkInitSuccess(boolean successState, QPSdkException exception) {
            }

            // Sends the clicked userId under the key userId as ProfileClick, then closes the SDK.
            @Override
            public void onUserProfileClick(String userId) {
                WritableMap params = Arguments.createMap();
                params.putString("userId", userId);
                sendEvent(reactContext, "ProfileClick", params);
                QPInitializer.INSTANCE.closeSDK();
            }

            @Override
            public void onPhoneVerificationRequired() {
                // The map carries one entry, verify set to yes, so JS receives a non-empty payload
                // for VerifyPhoneNumber.
                WritableMap params = Arguments.createMap();
                params.putString("verify", "yes");
                sendEvent(reactContext, "VerifyPhoneNumber", params);
                QPInitializer.INSTANCE.closeSDK();
            }

            @Override
            public void onSdkExit() {
                WritableMap params = Arguments.createMap();
                sendEvent(reactContext, "onSdkExit", params);
            }

            @Override
            public void onSdkLogout() {
            }

            // videoData is added only when videoInfo is non-null. Gson turns null into the text
            // null, so without the check JS would get that string instead of a missing key.
            // loginState carries fromDeeplink, not a login result.
            @Override
            public void onLoginRegistrationRequired(VideoInfo videoInfo, boolean fromDeeplink) {
                WritableMap params = Arguments.createMap();
                String videoInfoData = gson.toJson(videoInfo);
                params.putBoolean("loginState", fromDeeplink);
                if (videoInfo != null) {
                    params.putString("videoData", videoInfoData);
                }
                sendEvent(reactContext, "AuthInfo", params);
                QPInitializer.INSTANCE.closeSDK();
            }

            @Override
            public void onShareAction(ShareData shareData) {
                // Forwards the share title and the deeplink under the keys title and url; the SDK
                // stays open so it can be returned to after sharing.
                WritableMap params = Arguments.createMap();
                params.putString("title", shareData.getTitle());
                params.putString("url", shareData.getDeeplink());
                sendEvent(reactContext, "ShareInfo", params);
            }

            @Override
            public void onClickBlockUser(String userId) {
            }

            // onShopClick, onConnectClick, onSearchClick, onPlayClick and onContentPost all follow
            // one pattern: they emit an empty map under an event name that matches the handler,
            // then close the SDK.
            @Override
            public void onShopClick() {
                WritableMap params = Arguments.createMap();
                sendEvent(reactContext, "onShopClick", params);
                QPInitializer.INSTANCE.closeSDK();
            }

            @Override
            public void onConnectClick() {
                WritableMap params = Arguments.createMap();
                sendEvent(reactContext, "onConnectClick", params);
                QPInitializer.INSTANCE.closeSDK();
            }

            @Override
            public void onSearchClick() {
                WritableMap params = Arguments.createMap();
                sendEvent(reactContext, "onSearchClick", params);
                QPInitializer.INSTANCE.closeSDK();
            }

            @Override
            public void onPlayClick() {
                WritableMap params = Arguments.createMap();
                sendEvent(reactContext, "onPlayClick", params);
                QPInitializer.INSTANCE.closeSDK();
            }

            @Override
            public void onNotificationClick() {
            }

            @Override
            public void onContentPost() {
                WritableMap params = Arguments.createMap();
                sendEvent(reactContext, "onContentPost", params);
                QPInitializer.INSTANCE.closeSDK();
            }

            @Override
            public void onProductCTAClicked(String productId, int eventType) {
            }
        };
    }

    /**
     * Full launch configuration: vertical feed, back button enabled, access token applied with
     * isLinkSet, and debug logging for both the SDK and HTTP. A selectedCameraIndex of -1 becomes
     * null for launchCreator, and any other value passes through boxed. For example, 0 selects
     * index 0, while -1 passes null.
     */
    private QPInitializer.Configurations.Builder createConfigurationsBuilder(String token, String language, boolean isLinkSet, boolean shouldOpenCameraForPost, int selectedCameraIndex) {
        return new QPInitializer.Configurations.Builder().setLogEnabled(true, Log.DEBUG).setSdkCallback(createCallBack()).setApiKey(API_KEY).setSecretKey(SECRET_KEY).setHttpLogEnabled(true, Log.DEBUG)
                .setFeedType(QPInitializer.Configurations.FeedType.VERTICAL)
                .setUserAccessToken(token, false, isLinkSet)
                .setPreferredLanguage(language)
                .setQPAnalyticsCallback(this)
                .enableBackButton(true)
                .setBaseUrl(API_URL)
                .launchCreator(shouldOpenCameraForPost, selectedCameraIndex == -1 ? null : selectedCameraIndex);
    }

    /**
     * Configuration for the silent launch. It sets no feed type and no back button, and
     * launchCreator always gets null for the camera index. An empty token skips
     * setUserAccessToken, so the SDK is configured without a user. Any other token is applied with
     * isLinkSet, exactly as in the full builder.
     */
    private QPInitializer.Configurations.Builder createSilentConfigurationsBuilder(String token, String language, boolean isLinkSet, boolean shouldOpenCameraForPost) {
        if (token.equalsIgnoreCase("")) {
            return new QPInitializer.Configurations.Builder().setLogEnabled(true, Log.DEBUG).setSdkCallback(createCallBack()).setApiKey(API_KEY).setSecretKey(SECRET_KEY).setHttpLogEnabled(true, Log.DEBUG)
                    .setPreferredLanguage(language)
                    .setQPAnalyticsCallback(this)
                    .setBaseUrl(API_URL)
                    .launchCreator(shouldOpenCameraForPost, null);
        } else {
            return new QPInitializer.Configurations.Builder().setLogEnabled(true, Log.DEBUG).setSdkCallback(createCallBack()).setApiKey(API_KEY).setSecretKey(SECRET_KEY).setHttpLogEnabled(true, Log.DEBUG)
                    .setUserAccessToken(token, false, isLinkSet)
                    .setPreferredLanguage(language)
                    .setQPAnalyticsCallback(this)
                    .setBaseUrl(API_URL)
                    .launchCreator(shouldOpenCameraForPost, null);
        }
    }

    /**
     * Starts the SDK. A launchType of silent, in any letter case, only builds and validates a
     * configuration. Any other value builds the full configuration and launches the SDK UI.
     * currentVideo is a VideoInfo in JSON, and feedType, isHashTag and deepLink decide what the
     * launch opens.
     */
    @ReactMethod
    public void initQPSDK(String launchType, String token, String language,
                          String currentVideo, String deepLink, String type, String subfeedId, String feedType, boolean isLinkSet, boolean shouldOpenCameraForPost, boolean isHashTag,
                          String tag, int selectedCameraIndex
    ) {
        ReactApplicationContext ctx = this.getReactApplicationContext();
        // Parsed on the calling thread, before the hop to the UI thread. Gson returns null for a
        // null string, and setCurrentVideo is skipped below in exactly that case.
        VideoInfo currentVideoObj = gson.fromJson(currentVideo, VideoInfo.class);

        if (token == null || token.isEmpty()) {
        }

        // Building, validating and launching all run later on the UI queue thread, so initQPSDK
        // returns to JS before any of them happen and reports no outcome.
        ctx.runOnUiQueueThread(() -> {
            if (launchType.equalsIgnoreCase("silent")) {
                QPInitializer.Configurations.Builder configurationsBuilder = createSilentConfigurationsBuilder(token, language, isLinkSet, shouldOpenCameraForPost);
                qpConfigurations = configurationsBuilder.create();
                // When getCurrentActivity returns null, nothing is validated, and no error reaches
                // JS.
                if (getCurrentActivity() != null && ctx != null) {
                    qpConfigurations.validateQPSDK(ctx, getCurrentActivity(), QPConstants.LaunchType.SDK);
                }
            } else {
                QPInitializer.Configurations.Builder confBuilder = createConfigurationsBuilder(token, language, isLinkSet, shouldOpenCameraForPost, selectedCameraIndex);
                if (currentVideo != null) {
                    confBuilder.setCurrentVideo(currentVideoObj);
                }

                // Passed to validateAndLaunchQPSDK on every branch, but it carries data only when
                // the deep link branch is taken.
                Intent appIntent = new Intent();
                // The branches are tried in order and only the first match applies. favourite
                // opens a liked-videos sub-feed sourced from the activity timeline, userbits opens
                // a profile sub-feed with an empty event, a true isHashTag opens a hashtag
                // sub-feed, and only otherwise is a non-null deepLink used. For example, feedType
                // favourite together with a deep link ignores the link.
                if ("favourite".equalsIgnoreCase(feedType)) {
                    confBuilder.setSubFeedVideo(new SubFeedRequest(subfeedId, QPConstants.SourceName.ACTIVITY_TIMELINE.name(), EventType.LIKE.getEvent(), type));
                } else if ("userbits".equalsIgnoreCase(feedType)) {
                    Log.d("Alex user bits", type);
                    confBuilder.setSubFeedVideo(new SubFeedRequest(subfeedId, QPConstants.SourceName.PROFILE.name(), "", type));
                } else if (isHashTag) {
                    // The hashtag branch puts tag in the slot where the other branches put type,
                    // and passes a null event.
                    confBuilder.setSubFeedVideo(new SubFeedRequest(subfeedId, QPConstants.SourceName.HASHTAG.name(), null, tag));
                } else if (deepLink != null) {
                    appIntent.setData(Uri.parse(deepLink));
                }

                // create() turns the builder into the stored configuration. The launch uses type
                // APP with the intent, while the silent path validates with type SDK and the
                // current Activity.
                qpConfigurations = confBuilder.create();
                qpConfigurations.validateAndLaunchQPSDK(ctx, QPConstants.LaunchType.APP, appIntent);
            }
        });
    }

    /**
     * Every data request below has the same shape. isSDKValidated takes a lambda that reports
     * failure to promise, and only when it returns true is the real request sent with a second
     * lambda. Both lambdas invoke promise with the JSON of errorObj and with errorCode. Each
     * lambda returns Unit.INSTANCE because the interactor callbacks are Kotlin function types.
     */
    @ReactMethod
    public void getProfileVideo(String userId, int offset, int limit, Callback promise) {
        ProfileInteractor profileInteractor = new ProfileInteractor();
        if (profileInteractor.isSDKValidated((errorObj, success, errorCode) -> {
            try {
                // Any exception thrown by invoke is printed and swallowed, so it does not
                // propagate into the interactor that called the lambda.
                promise.invoke(gson.toJson(errorObj), errorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        })) {
            // The constructor takes limit before offset, the reverse of the JS argument order. For
            // example, offset 20 and limit 10 build ProfileParams(userId, 10, 20, "").
            ProfileParams params = new ProfileParams(userId, limit, offset, "");
            profileInteractor.getUserContentList(params, true, (errorObj, dataList, errorCode) -> {
                try {
                    promise.invoke(gson.toJson(errorObj), errorCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }

    }

    @ReactMethod
    public void getRepostVideosInfo(ReadableArray videoIds, Callback promise) {
        FeedInteractor feedInteractor = new FeedInteractor();
        if (feedInteractor.isSDKValidated((errorObj, success, errorCode) -> {
            try {
                promise.invoke(gson.toJson(errorObj), errorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        })) {
            // Copies the JS array into a Java list of strings for a MetaInfoRequest of kind video.
            // An empty array gives an empty list, and the request is still sent.
            ArrayList<String> videoIdsList = new ArrayList<>();
            for (int i = 0; i < videoIds.size(); i++) {
                videoIdsList.add(videoIds.getString(i));
            }
            MetaInfoRequest metaInfoRequest = new MetaInfoRequest("video", videoIdsList);
            feedInteractor.metaInfo(metaInfoRequest, true, (errorObj, metaInfoResponse, errorCode) -> {
                try {
                    promise.invoke(gson.toJson(errorObj), errorCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }

    @ReactMethod
    public void getSearchData(String searchText, int page, int type, Callback promise) {
        DiscoverInteractor discoverInteractor = new DiscoverInteractor();
        if (discoverInteractor.isSDKValidated((errorObj, success, errorCode) -> {
            try {
                promise.invoke(gson.toJson(errorObj), errorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        })) {
            // searchText, type and page fill DiscoverRequest, and the two remaining slots get
            // empty strings.
            discoverInteractor.getSearchSuggestions(new DiscoverRequest(searchText, "", type, page, ""), true, (errorObj, discoverData, errorCode) -> {
                try {
                    promise.invoke(gson.toJson(errorObj), errorCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }

    @ReactMethod
    public void getUserFavouriteVideo(String userId, int offset, int limit, Callback promise) {
        ProfileInteractor profileInteractor = new ProfileInteractor();
        if (profileInteractor.isSDKValidated((errorObj, success, errorCode) -> {
            try {
                promise.invoke(gson.toJson(errorObj), errorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        })) {
            // The request is built from the LIKE event type, then limit before offset, the same
            // order as the other paged calls.
            TimelineProfileParams params = new TimelineProfileParams(EventType.LIKE.getEvent(), limit, offset);
            profileInteractor.getUserFavouriteVideosList(params, true, (errorObj, dataList, errorCode) -> {
                try {
                    promise.invoke(gson.toJson(errorObj), errorCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }

    @ReactMethod
    public void getBitsAllVideo(int offset, int limit, Callback promise) {
        FeedInteractor feedInteractor = new FeedInteractor();
        if (feedInteractor.isSDKValidated((errorObj, success, errorCode) -> {
            try {
                promise.invoke(gson.toJson(errorObj), errorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        })) {
            // FeedParams also takes (limit, offset), so JS arguments offset 0 and limit 15 become
            // FeedParams(15, 0).
            feedInteractor.getRecentVideos(new FeedParams(limit, offset), true, (errorObj, dataList, errorCode) -> {
                try {
                    promise.invoke(gson.toJson(errorObj), errorCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }

    @ReactMethod
    public void getHashTags(int offset, int limit, Callback promise) {
        HashtagInteractor hashtagInteractor = new HashtagInteractor();
        if (hashtagInteractor.isSDKValidated((errorObj, success, errorCode) -> {
            try {
                promise.invoke(gson.toJson(errorObj), errorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        })) {
            // RecentHashtagRequest likewise takes limit first and offset second.
            hashtagInteractor.getRecentHashtag(new RecentHashtagRequest(limit, offset), true, (errorObj, hashtagData, errorCode) -> {
                try {
                    promise.invoke(gson.toJson(errorObj), errorCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }

    @ReactMethod
    public void getHashTagsVideos(String tag, int offset, int limit, Callback promise) {
        DiscoverInteractor discoverInteractor = new DiscoverInteractor();
        if (discoverInteractor.isSDKValidated((errorObj, success, errorCode) -> {
            try {
                promise.invoke(gson.toJson(errorObj), errorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        })) {
            // HashtagParams takes the tag, then limit and offset, then an empty string.
            discoverInteractor.getHashtagVideo(new HashtagParams(tag, limit, offset, ""), true, (errorObj, hashtagVideos, errorCode) -> {
                try {
                    promise.invoke(gson.toJson(errorObj), errorCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }

    @ReactMethod
    public void getDraftVideos(Callback promise) {
        ProfileInteractor profileInteractor = new ProfileInteractor();
        if (profileInteractor.isSDKValidated((errorObj, success, errorCode) -> {
            try {
                promise.invoke(gson.toJson(errorObj), errorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        })) {
            // fetchDraftContent takes no paging arguments; apart from that it follows the same
            // validate-then-request shape.
            profileInteractor.fetchDraftContent(true, (errorObj, dataList, errorCode) -> {
                try {
                    promise.invoke(gson.toJson(errorObj), errorCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }

    @ReactMethod
    public void deletePost(String videoId, Callback promise) {
        ProfileInteractor profileInteractor = new ProfileInteractor();
        if (profileInteractor.isSDKValidated((errorObj, success, errorCode) -> {
            try {
                promise.invoke(gson.toJson(errorObj), errorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        })) {
            // When the request completes, the second callback argument is the fixed text {success:
            // true} whatever errorCode holds. JS tells failure from success only by the error JSON
            // in the first argument.
            profileInteractor.deleteUserBit(videoId, true, (errorObj, response, errorCode) -> {
                try {
                    promise.invoke(gson.toJson(errorObj), "{success: true}");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }

    @ReactMethod
    public void deleteDraftVideo(int videoId, Callback promise) {
        ProfileInteractor profileInteractor = new ProfileInteractor();
        if (profileInteractor.isSDKValidated((errorObj, success, errorCode) -> {
            try {
                promise.invoke(gson.toJson(errorObj), errorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        })) {
            // Drafts are addressed by an int id, while posted videos use a String id. Completion
            // is reported the same way as in deletePost.
            profileInteractor.deleteDraftContent(videoId, true, (errorObj, response, errorCode) -> {
                try {
                    promise.invoke(gson.toJson(errorObj), "{success: true}");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Logs out through a new UserAuthenticationInteractor. It leaves qpConfigurations as it is,
     * does not close the SDK, and sends JS no result.
     */
    @ReactMethod
    public void qpLogout() {
        UserAuthenticationInteractor userAuthenticationInteractor = new UserAuthenticationInteractor();
        userAuthenticationInteractor.logout();
    }

    /**
     * Analytics hooks with empty bodies drop their event. Only the overrides that call
     * convertObject forward anything to JS, each under a fixed eventName.
     */
    @Override
    public void appLaunch(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void appSession(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void cameraOpen(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void challengeJoin(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void challengeShare(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void contentCreation(AnalyticsEvents analyticsEvents) {
        convertObject(analyticsEvents, "Bit Creation Started");
    }

    @Override
    public void contentPlay(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void contentReplay(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void contentStopPlay(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void contentSwipeEvent(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void creatorFilterAdded(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void creatorMusicAdded(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void creatorRecordingDone(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void joinChallenge(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void loginClick(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void pause(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void popupCTA(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void popupLaunch(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void registerClick(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void resume(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void screenView(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void searchButtonClick(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void searchHashtag(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void skipLogin(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void tabClick(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void thumbnailClick(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void useHashtag(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void userFollow(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void userUnfollow(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void verifyNumberClick(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void viewImpression(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void viewLeaderBoard(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void viewMore(AnalyticsEvents analyticsEvents) {
    }

    @Override
    public void contentPost(AnalyticsEvents analyticsEvents) {
        convertObject(analyticsEvents, "Bit Submitted");
    }

    @Override
    public void contentLike(AnalyticsEvents analyticsEvents) {
        convertObject(analyticsEvents, "Bits Liked");
    }

    @Override
    public void contentUnlike(AnalyticsEvents analyticsEvents) {
        // This name has no spaces, unlike the others. JS listeners must match the exact string.
        convertObject(analyticsEvents, "BitsDisLiked");
    }

    @Override
    public void shareEvent(AnalyticsEvents analyticsEvents) {
        convertObject(analyticsEvents, "Bits Shared");
    }

    @Override
    public void bitsReported(AnalyticsEvents analyticsEvents) {
        convertObject(analyticsEvents, "Bits Reported");
    }

    @Override
    public void bitViewed(AnalyticsEvents analyticsEvents) {
        convertObject(analyticsEvents, "Bit Viewed");
    }

    @Override
    public void bitCommented(AnalyticsEvents analyticsEvents) {
        convertObject(analyticsEvents, "Bits Commented");
    }

    /**
     * Flattens one analytics event into a single bitsAnalytics emission. eventName is written
     * first and then every params entry is copied, so a param key named eventName would replace
     * it. Booleans stay booleans, and every other value goes in through a String cast. For
     * example, params {liked: true, videoId: v1} give eventName, liked true and videoId v1. A null
     * params map still emits the event with only eventName.
     */
    private void convertObject(AnalyticsEvents analyticsEvents, String eventName) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("eventName", eventName);
        Map<String, Object> paramsMap = analyticsEvents.getParams();
        if (paramsMap != null) {
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                // Every entry is logged at debug level before it is copied.
                Log.d("Bits Analytics", "Key: " + entry.getKey() + ", Value: " + entry.getValue());
                if (entry.getValue() instanceof Boolean) {
                    writableMap.putBoolean(entry.getKey(), (Boolean) entry.getValue());
                } else {
                    writableMap.putString(entry.getKey(), (String) entry.getValue());
                }
            }
        } else {
            Log.d("Bits Analytics", "Params map is null");
        }

        sendEvent(reactContext, "bitsAnalytics", writableMap);
    }

    /**
     * JS looks this module up under this exact name, so changing the string breaks every
     * NativeModules lookup and event subscription on the JS side.
     */
    @Override
    public String getName() {
        return "NavigateModule";
    }
}
