/*
 * Builds the Media3 ExoPlayer parts that a player screen puts together: the track selector,
 * renderers factory, load control, bandwidth meter, media source factories with or without IMA
 * ads, MediaItems, and per-URL media sources. It holds no state, and each call creates new
 * objects. The HTTP factories built here all send the given user agent and a fixed origin header.
 * buildMediaSource chooses HLS or progressive loading from the URL's extension and reports
 * failures to the matching callback instead of throwing them.
 */
package com.mivavik.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistParserFactory
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory

import com.mivavik.app.Logger
import com.mivavik.player.interfaces.PlayerCallback
import com.mivavik.playerhelper.players.AudioPlayerCallBack
import com.mivavik.views.playercustomview.CustomPlayerView

/**
 * The opt-in is needed because many of the Media3 builders and setters used here are marked
 * UnstableApi.
 */
@OptIn(UnstableApi::class)
class PlayerHelper {
    /**
     * Both branches set the same options; the only difference is that a non-null, non-empty
     * language is added as the preferred audio language. Video is capped at SD size, but
     * setExceedVideoConstraintsIfNecessary lets a larger track play when none fits the cap, rather
     * than leaving no video. The adaptiveness flags let quality switches cross channel counts,
     * sample rates and non-seamless video changes.
     */
    fun getDefaultTrackSelector(
        activity: Activity,
        audioTrackDefaultLang: String?,
    ): DefaultTrackSelector {
        val trackSelector = DefaultTrackSelector(activity)
        if (null == audioTrackDefaultLang || TextUtils.isEmpty(audioTrackDefaultLang)) {
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setAllowAudioMixedChannelCountAdaptiveness(true)
                    .setAllowAudioMixedSampleRateAdaptiveness(true)
                    .setAllowVideoNonSeamlessAdaptiveness(true)
                    .setExceedVideoConstraintsIfNecessary(true)
                    .setMaxVideoSizeSd()
            )
        } else {
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setAllowAudioMixedChannelCountAdaptiveness(true)
                    .setAllowAudioMixedSampleRateAdaptiveness(true)
                    .setAllowVideoNonSeamlessAdaptiveness(true)
                    .setExceedVideoConstraintsIfNecessary(true)
                    .setPreferredAudioLanguage(audioTrackDefaultLang)
                    .setMaxVideoSizeSd()
            )
        }
        return trackSelector
    }

    /**
     * PREFER puts extension renderers ahead of platform decoders, and decoder fallback tries the
     * next decoder if the first fails to initialise.
     */
    fun getRenderFactory(activity: Activity): DefaultRenderersFactory {
        return DefaultRenderersFactory(activity)
            .setExtensionRendererMode(
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
            )
            .setEnableDecoderFallback(true)
    }

    /**
     * Same as the Activity overload; for an Activity argument, Kotlin picks the more specific
     * overload above.
     */
    fun getRenderFactory(activity: Context): DefaultRenderersFactory {
        return DefaultRenderersFactory(activity)
            .setExtensionRendererMode(
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
            )
            .setEnableDecoderFallback(true)
    }

    /**
     * With target bytes left unset, the size limit is derived from the selected tracks.
     * Prioritising time means the buffer-duration thresholds decide loading even when that size is
     * reached.
     */
    fun getLoadControl(): DefaultLoadControl {
        return DefaultLoadControl.Builder()
            .setTargetBufferBytes(C.LENGTH_UNSET)
            .setPrioritizeTimeOverSizeThresholds(true).build()
    }

    /**
     * The initial estimate of Int.MAX_VALUE makes adaptive selection start at the highest bitrate
     * allowed, which is still SD under the track selector above. The estimate resets when the
     * network type changes.
     */
    fun getBandwidthMeter(activity: Activity): DefaultBandwidthMeter {
        return DefaultBandwidthMeter.Builder(activity)
            .setInitialBitrateEstimate(Int.MAX_VALUE.toLong())
            .setResetOnNetworkTypeChange(true)
            .build()
    }

    /**
     * Same as the Activity overload, for any Context.
     */
    fun getBandwidthMeter(activity: Context): DefaultBandwidthMeter {
        return DefaultBandwidthMeter.Builder(activity)
            .setInitialBitrateEstimate(Int.MAX_VALUE.toLong())
            .setResetOnNetworkTypeChange(true)
            .build()
    }

    /**
     * Media Source with Ads
     * @param appName user agent for HTTP requests
     * @param playerView
     * @param adsLoader
     */
    fun getMediaSource(
        appName: String,
        playerView: CustomPlayerView,
        adsLoader: ImaAdsLoader?,
    ): DefaultMediaSourceFactory {
        // Every ad-enabled MediaItem gets the same adsLoader, and the player view provides the ad
        // overlay. The live target is 5000 ms, or 5 seconds, behind the live edge.
        val mediaSourceFactory = DefaultMediaSourceFactory(buildHttpDataSourceFactory(appName))
            ?.setAdsLoaderProvider { adsLoader }
            ?.setAdViewProvider(playerView)
            ?.setLiveTargetOffsetMs(5000)
        return mediaSourceFactory!!
    }
    //Media Source without Ads
    fun getMediaSource(appName: String): DefaultMediaSourceFactory {
         // No ads loader is set, so pair this overload with the single-argument
         // setPlayerMediaItems.
         return DefaultMediaSourceFactory(buildHttpDataSourceFactory(appName))
    }

    /**
     * Setup Player MediaItem with Ads
     * @param mediaUrl
     * @param adUrl
     */

    fun setPlayerMediaItems(
        mediaUrl: String?,
        adUrl: String?,
    ): MediaItem {
        // The ad tag URI goes into the item's AdsConfiguration, and is loaded through the
        // ads-enabled getMediaSource factory.
        val contentUri = Uri.parse(mediaUrl)
        val adTagUri = Uri.parse(adUrl)
        Logger().logInfo("AD_URL::${adTagUri}")
        Logger().logInfo("VIDEO_URL::${mediaUrl}")
        val adsConfiguration = MediaItem.AdsConfiguration.Builder(adTagUri).build()
        return MediaItem.Builder()
            .setUri(contentUri)
            .setAdsConfiguration(adsConfiguration)
            .setLiveConfiguration(
                MediaItem.LiveConfiguration.Builder()
                    .build()
            )
            .build()
    }
    /**
     * Plain item with no ads or live configuration.
     */
    fun setPlayerMediaItems(
        mediaUrl: String?,
    ): MediaItem {
        val contentUri = Uri.parse(mediaUrl)
        Logger().logInfo("VIDEO_URL::${mediaUrl}")
        return MediaItem.Builder()
            .setUri(contentUri)
            .build()
    }

    /**
     * The lint suppression is needed because the when covers only two content types and sends the
     * rest to else.
     */
    @SuppressLint("SwitchIntDef")
    fun buildMediaSource(
        mediaUrl: String?,
        vpSaasPlayerCallback: PlayerCallback,
        mediaItem: MediaItem,
        activity: Activity, applicationName: String
    ) {
        try {
            val uri = Uri.parse(mediaUrl)
            // Builds a user-agent string from applicationName and the app's version; only the HLS
            // branch uses it.
            val userAgent = Util.getUserAgent(activity, applicationName)
            // The type comes from the URI path's extension, so query strings are ignored. A path
            // without a recognised extension maps to TYPE_OTHER (progressive).
            val type = Util.inferContentType(uri)
            // For example, ".../index.m3u8" gives TYPE_HLS, ".../clip.mp4" gives TYPE_OTHER, and
            // ".../manifest.mpd" gives TYPE_DASH, which falls to else.
            val mediaSource = when (type) {
                C.TYPE_HLS -> {
                    // The flag lets TS segments begin playback on keyframes that aren't marked
                    // IDR; true exposes CEA-608 captions even when the playlist doesn't declare
                    // them.
                    val extractorsFactory =
                        DefaultHlsExtractorFactory(
                            DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES,
                            true
                        )
                    val hlsMediaSourceFactory =
                        HlsMediaSource.Factory(buildHttpDataSourceFactory(userAgent))
                    hlsMediaSourceFactory.setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                    // Chunkless preparation builds tracks from the playlist alone, without first
                    // downloading a segment, when the playlist declares enough format information.
                    hlsMediaSourceFactory.setAllowChunklessPreparation(true)
                    hlsMediaSourceFactory.setExtractorFactory(extractorsFactory)
                    hlsMediaSourceFactory.createMediaSource(mediaItem)
                }
                C.TYPE_OTHER -> {
                    // DefaultDataSource handles file, asset, content and HTTP URIs with its own
                    // HTTP source, so the user agent and origin header above aren't sent here.
                    val dataSourceFactory =
                        DefaultDataSource.Factory(activity)
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                        mediaItem
                    )
                }
                else -> {
                    // Thrown inside the try, so an unsupported type reaches the callback like any
                    // other failure.
                    throw IllegalStateException("Unsupported type: $type")
                }
            }
        } catch (e: Exception) {
            // Any failure, including a bad URL or an unsupported type, is reported to the
            // PlayerCallback with this message instead of propagating.
            vpSaasPlayerCallback.onGudShoPlayerInitializationError("Error only when parameter set as empty. Please check below root case of error:" + e.cause)
        }
    }

    /**
     * Same logic as the PlayerCallback overload but reporting to AudioPlayerCallBack, so changes
     * must be made in both.
     */
    @SuppressLint("SwitchIntDef")
    fun buildMediaSource(
        mediaUrl: String?,
        vpSaasPlayerCallback: AudioPlayerCallBack,
        mediaItem: MediaItem,
        activity: Activity, applicationName: String
    ) {
        try {
            val uri = Uri.parse(mediaUrl)
            val userAgent = Util.getUserAgent(activity, applicationName)
            val type = Util.inferContentType(uri)
            val mediaSource = when (type) {
                C.TYPE_HLS -> {
                    val extractorsFactory =
                        DefaultHlsExtractorFactory(
                            DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES,
                            true
                        )
                    val hlsMediaSourceFactory =
                        HlsMediaSource.Factory(buildHttpDataSourceFactory(userAgent))
                    hlsMediaSourceFactory.setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                    hlsMediaSourceFactory.setAllowChunklessPreparation(true)
                    hlsMediaSourceFactory.setExtractorFactory(extractorsFactory)
                    hlsMediaSourceFactory.createMediaSource(mediaItem)
                }
                C.TYPE_OTHER -> {
                    val dataSourceFactory =
                        DefaultDataSource.Factory(activity)
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                        mediaItem
                    )
                }
                else -> {
                    throw IllegalStateException("Unsupported type: $type")
                }
            }
        } catch (e: Exception) {
            // Failures go to the callback instead of being thrown, with the exception itself, since
            // the one thrown above has no cause.
            vpSaasPlayerCallback.onAudioPlayerInitializationError(e.toString())
        }
    }

    /**
     * Each call creates a fresh factory whose requests all carry the given user agent and a
     * default "origin" request header.
     */
    private fun buildHttpDataSourceFactory(userAgent: String): DataSource.Factory {
        val defaultHttpDataSourceFactory =
            DefaultHttpDataSource.Factory()
        defaultHttpDataSourceFactory.setUserAgent(userAgent)
        defaultHttpDataSourceFactory.setDefaultRequestProperties(
            hashMapOf(
                "origin" to "https://streaming.example/"
            )
        )
        return defaultHttpDataSourceFactory
    }
}
