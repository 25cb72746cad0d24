/*
 * Turns taps on the player screen into actions on a PlayerFragment, with one listener instance per
 * control, chosen by the clickAction code given to the constructor. onClick switches on that code
 * and reads or writes the fragment's shared state: the lyricsShown, transitionDone and
 * wasPlaying flags, its MotionLayout, animation views and playback controller, and the
 * static PlayerFragment.currentTrack. Navigation cases cast the fragment's activityListener to
 * MainActivity, open a screen there and then collapse the player. Track cases build argument
 * Bundles and show dialogs on a fragment manager. Codes 0 to 14 have their own cases, and every
 * other value opens the download-links dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.beer.MainActivity;
import app.beer.MyApplication;
import app.beer.R;
import app.beer.model.FileViewModel;
import app.beer.model.PlayListitem;
import app.beer.service.PlayerService;
import app.beer.widgets.PlayPauseButton;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.media.session.MediaControllerCompat;
import androidx.fragment.app.FragmentManager;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PlayerControlsClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick and is fixed at construction, so each listener instance serves
     * exactly one control.
     */
    public final int clickAction;
    /**
     * The fragment whose views, flags and services every branch acts on.
     */
    public final PlayerFragment fragment;

    @Override
    public final void onClick(View view) {
        // Only the default branch assigns this, and it stays null, so no dialog is shown, when the
        // track has no getTrack_deezer_id().
        DownloadLinksDialog downloadLinksDialog = null;
        // Shared scratch value: case 3 puts the track id here, case 11 the queue index and the
        // default branch the duration, while case 9 uses it as a null fallback.
        Integer num = null;
        switch (this.clickAction) {
            case 0:
                PlayerFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Closes lyrics in a fixed order: the flag is cleared first, then the mask view is
                // set to GONE so it takes no layout space, then hideLyrics() runs.
                this$0.lyricsShown = false;
                View maskLayout = this$0.maskLayout;
                if (maskLayout != null) {
                    maskLayout.setVisibility(View.GONE);
                }
                this$0.hideLyrics();
                return;
            case 1:
                PlayerFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Acts as a toggle. With lyrics open, the thumbnail is animated back to its
                // resting transform (no offset, scale 1) over 400 ms before hideLyrics() runs.
                if (this$02.lyricsShown) {
                    View songThumbnail = this$02.songThumbnail;
                    if (songThumbnail == null) {
                        // A missing songThumbnail is an error here: this path always throws
                        // instead of skipping the animation.
                        Intrinsics.throwUninitializedPropertyAccessException("songThumbnail");
                        throw null;
                    }
                    songThumbnail.animate().translationY(0.0f).translationX(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(400).start();
                    this$02.hideLyrics();
                    return;
                }
                // The flag is set before the transition starts, so a second tap during the
                // animation takes the closing branch above.
                this$02.lyricsShown = true;
                MotionLayout motionLayout = this$02.spinnerContainer;
                if (motionLayout != null) {
                    // The lyrics transition is selected before D() is called, and the
                    // PlayerTransitionListener with code 2 is attached after it.
                    motionLayout.setTransition(R.id.trans_lyrics);
                }
                motionLayout = this$02.spinnerContainer;
                if (motionLayout != null) {
                    motionLayout.transitionToEnd();
                }
                motionLayout = this$02.spinnerContainer;
                if (motionLayout != null) {
                    motionLayout.setTransitionListener(new PlayerTransitionListener(2, this$02));
                }
                View findViewById = this$02.mainView.findViewById(R.id.rating_stars_container);
                if (findViewById != null) {
                    // INVISIBLE rather than GONE hides the rating stars but keeps their space, so
                    // the rest of the layout does not shift.
                    findViewById.setVisibility(View.INVISIBLE);
                }
                this$02.startLyricsTimer();
                return;
            case 2:
                PlayerFragment this$03 = this.fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                AddTracksToPlaylistDialog.Companion companion = AddTracksToPlaylistDialog.Companion;
                // The current track is put into a one-element array and passed through arrayListOf
                // and AddTracksToPlaylistDialog.newInstance, and their result is the dialog shown below.
                FileViewModel[] tracks = new FileViewModel[1];
                Intrinsics.checkNotNull(tracks[0] = PlayerFragment.currentTrack);
                AddTracksToPlaylistDialog fileInfoDialog2 = AddTracksToPlaylistDialog.newInstance(kotlin.collections.CollectionsKt.arrayListOf(tracks));
                FragmentManager childFragmentManager = this$03.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // The dialog is shown on the child fragment manager under the tag "about_file",
                // the same tag that case 3 uses.
                fileInfoDialog2.show(childFragmentManager, "about_file");
                return;
            case 3:
                PlayerFragment this$04 = this.fragment;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                FileViewModel fileViewModel = PlayerFragment.currentTrack;
                if (fileViewModel != null) {
                    num = fileViewModel.getFId();
                }
                // Unboxing a null num into track_id throws, so this case requires a current track
                // with a non-null getFId().
                Intrinsics.checkNotNull(num);
                int track_id = num;
                FileInfoDialogFragment fileInfoDialog = new FileInfoDialogFragment();
                Bundle arguments = new Bundle();
                // The dialog receives the id only through the "track_id" key of this Bundle.
                arguments.putInt("track_id", track_id);
                fileInfoDialog.setArguments(arguments);
                FragmentManager fragmentManager = this$04.getParentFragmentManager();
                // When J is null, the dialog is created but never shown.
                if (fragmentManager != null) {
                    fileInfoDialog.show(fragmentManager, "about_file");
                    return;
                }
                return;
            case 4:
                PlayerFragment this$05 = this.fragment;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Here wasPlaying also serves as the playing state. When it is true,
                // playback is paused, the button is set to not played and playSlideAnimation gets speed
                // 1.8. When it is false, playback resumes, the button is set to played and the
                // speed is -2.1, and Lottie runs negative speeds in reverse.
                if (this$05.wasPlaying) {
                    this$05.wasPlaying = false;
                    MediaControllerCompat mediaController = this$05.panelCallback;
                    if (mediaController != null) {
                        mediaController.getTransportControls().pause();
                    }
                    PlayPauseButton playPauseButton = this$05.playPauseButton;
                    if (playPauseButton != null) {
                        playPauseButton.setPlayed(false);
                    }
                    playPauseButton = this$05.playPauseButton;
                    if (playPauseButton != null) {
                        playPauseButton.animateToggle();
                    }
                    LottieAnimationView lottieAnimationView = this$05.playSlideAnimation;
                    if (lottieAnimationView != null) {
                        lottieAnimationView.setSpeed(1.8f);
                    }
                    LottieAnimationView lottieAnimationView2 = this$05.playSlideAnimation;
                    if (lottieAnimationView2 != null) {
                        lottieAnimationView2.playAnimation();
                        return;
                    }
                    return;
                }
                this$05.wasPlaying = true;
                MediaControllerCompat mediaController2 = this$05.panelCallback;
                if (mediaController2 != null) {
                    mediaController2.getTransportControls().play();
                }
                PlayPauseButton playPauseButton2 = this$05.playPauseButton;
                if (playPauseButton2 != null) {
                    playPauseButton2.setPlayed(true);
                }
                playPauseButton2 = this$05.playPauseButton;
                Intrinsics.checkNotNull(playPauseButton2);
                playPauseButton2.animateToggle();
                LottieAnimationView lottieAnimationView3 = this$05.playSlideAnimation;
                if (lottieAnimationView3 != null) {
                    lottieAnimationView3.setSpeed(-2.1f);
                }
                lottieAnimationView3 = this$05.playSlideAnimation;
                if (lottieAnimationView3 != null) {
                    lottieAnimationView3.playAnimation();
                    return;
                }
                return;
            case 5:
                PlayerFragment this$06 = this.fragment;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Same toggle as case 4 in a different order: playSlideAnimation is set up and
                // playAnimation() is called before the flag and playback change. animateToggle()
                // always follows setPlayed, so the button animates toward the state that was just
                // set.
                if (this$06.wasPlaying) {
                    LottieAnimationView lottieAnimationView4 = this$06.playSlideAnimation;
                    if (lottieAnimationView4 != null) {
                        lottieAnimationView4.setSpeed(1.8f);
                    }
                    lottieAnimationView4 = this$06.playSlideAnimation;
                    if (lottieAnimationView4 != null) {
                        lottieAnimationView4.playAnimation();
                    }
                    this$06.wasPlaying = false;
                    MediaControllerCompat mediaController3 = this$06.panelCallback;
                    if (mediaController3 != null) {
                        mediaController3.getTransportControls().pause();
                    }
                    PlayPauseButton playPauseButton3 = this$06.playPauseButton;
                    if (playPauseButton3 != null) {
                        playPauseButton3.setPlayed(false);
                    }
                    playPauseButton3 = this$06.playPauseButton;
                    Intrinsics.checkNotNull(playPauseButton3);
                    playPauseButton3.animateToggle();
                    return;
                }
                LottieAnimationView lottieAnimationView5 = this$06.playSlideAnimation;
                if (lottieAnimationView5 != null) {
                    lottieAnimationView5.setSpeed(-2.1f);
                }
                lottieAnimationView5 = this$06.playSlideAnimation;
                if (lottieAnimationView5 != null) {
                    lottieAnimationView5.playAnimation();
                }
                this$06.wasPlaying = true;
                MediaControllerCompat mediaController4 = this$06.panelCallback;
                if (mediaController4 != null) {
                    mediaController4.getTransportControls().play();
                }
                PlayPauseButton playPauseButton4 = this$06.playPauseButton;
                if (playPauseButton4 != null) {
                    playPauseButton4.setPlayed(true);
                }
                playPauseButton4 = this$06.playPauseButton;
                Intrinsics.checkNotNull(playPauseButton4);
                playPauseButton4.animateToggle();
                return;
            case 6:
                PlayerFragment this$07 = this.fragment;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Acts as a back action. An open queue (transitionDone true) is closed with
                // trans_queue_back and the flag is cleared. Otherwise open lyrics are hidden, and
                // with neither nothing happens.
                boolean transitionDone = this$07.transitionDone;
                if (transitionDone) {
                    if (transitionDone) {
                        this$07.transitionDone = false;
                        MotionLayout motionLayout2 = this$07.spinnerContainer;
                        if (motionLayout2 != null) {
                            motionLayout2.setTransition(R.id.trans_queue_back);
                        }
                        motionLayout2 = this$07.spinnerContainer;
                        if (motionLayout2 != null) {
                            motionLayout2.transitionToEnd();
                        }
                    }
                } else if (this$07.lyricsShown) {
                    this$07.hideLyrics();
                }
                return;
            case 7:
                PlayerFragment this$08 = this.fragment;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // transitionDone records which way the queue transition last ran. When false,
                // trans_queue runs and the flag is set; when true, trans_queue_back runs and it is
                // cleared, so taps alternate between opening and closing.
                if (this$08.transitionDone) {
                    this$08.transitionDone = false;
                    MotionLayout motionLayout3 = this$08.spinnerContainer;
                    if (motionLayout3 != null) {
                        motionLayout3.setTransition(R.id.trans_queue_back);
                    }
                    motionLayout3 = this$08.spinnerContainer;
                    if (motionLayout3 != null) {
                        motionLayout3.transitionToEnd();
                    }
                } else {
                    this$08.transitionDone = true;
                    MotionLayout motionLayout4 = this$08.spinnerContainer;
                    if (motionLayout4 != null) {
                        motionLayout4.setTransition(R.id.trans_queue);
                    }
                    motionLayout4 = this$08.spinnerContainer;
                    if (motionLayout4 != null) {
                        motionLayout4.transitionToEnd();
                    }
                }
                return;
            case 8:
                PlayerFragment this$09 = this.fragment;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // activityListener must be a MainActivity, because the cast fails for any other
                // implementation. The overlay fades out over 150 ms no matter which screen opens
                // next.
                ActivityListener activityListener = this$09.activityListener;
                if (activityListener != null) {
                    MainActivity mainActivity = (MainActivity) activityListener;
                    Animation loadAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.fade_out);
                    loadAnimation.setDuration(150);
                    View albumContainer = mainActivity.getAlbumFragmentContainer();
                    if (albumContainer != null) {
                        albumContainer.startAnimation(loadAnimation);
                    }
                }
                FileViewModel artistTrack = PlayerFragment.currentTrack;
                if (artistTrack != null) {
                    Integer mCloudId = artistTrack.getMCloudId();
                    // A track whose getMCloudId() equals CloudIds.ONLINE opens
                    // through openArtist with its artist id, name and thumbnail. A null cloud id
                    // never matches, so such a track falls through to the getMArtistID() path.
                    if (mCloudId != null && mCloudId.intValue() == CloudIds.ONLINE) {
                        ActivityListener activityListener2 = this$09.activityListener;
                        if (activityListener2 != null) {
                            FileViewModel fileViewModel2 = PlayerFragment.currentTrack;
                            Integer artist_deezer_id = fileViewModel2 != null ? fileViewModel2.getArtist_deezer_id() : null;
                            FileViewModel fileViewModel3 = PlayerFragment.currentTrack;
                            String artist = fileViewModel3 != null ? fileViewModel3.getMArtist() : null;
                            FileViewModel fileViewModel4 = PlayerFragment.currentTrack;
                            String thumbnailimage_link = fileViewModel4 != null ? fileViewModel4.getThumbnailimage_link() : null;
                            ((MainActivity) activityListener2).openAlbumArtistInfo(artist_deezer_id, this$09, artist, thumbnailimage_link);
                        }
                        BottomSheetBehavior bottomSheetBehavior = this$09.bottomSheet;
                        if (bottomSheetBehavior != null) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                        ActivityListener activityListener3 = this$09.activityListener;
                        Intrinsics.checkNotNull(activityListener3);
                        ((MainActivity) activityListener3).fadeInAlbumContainer();
                        // This branch returns early so that onPlayerCollapsed() below is not
                        // called a second time.
                        return;
                    }
                }
                // Fallback path: a non-null getMArtistID() opens the "ArtistInfo" details screen
                // with both ids and the artist name. Without that id, no screen opens.
                FileViewModel artistIdTrack = PlayerFragment.currentTrack;
                if (artistIdTrack != null) {
                    Number mArtistID = artistIdTrack.getMArtistID();
                    if (mArtistID != null) {
                        int artistId = mArtistID.intValue();
                        ActivityListener activityListener4 = this$09.activityListener;
                        if (activityListener4 != null) {
                            FileViewModel fileViewModel5 = PlayerFragment.currentTrack;
                            Integer artist_deezer_id2 = fileViewModel5 != null ? fileViewModel5.getArtist_deezer_id() : null;
                            FileViewModel fileViewModel6 = PlayerFragment.currentTrack;
                            String artistName = fileViewModel6 != null ? fileViewModel6.getMArtist() : null;
                            ((MainActivity) activityListener4).openArtistInfo(artist_deezer_id2, artistId, null, false, "ArtistInfo", null, this$09, artistName, null, null, null);
                        }
                        BottomSheetBehavior bottomSheetBehavior2 = this$09.bottomSheet;
                        if (bottomSheetBehavior2 != null) {
                            bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                }
                // Every path except the early return above reaches this call, so the player
                // collapses even when no artist screen was opened.
                ActivityListener activityListener5 = this$09.activityListener;
                Intrinsics.checkNotNull(activityListener5);
                ((MainActivity) activityListener5).fadeInAlbumContainer();
                return;
            case 9:
                PlayerFragment this$010 = this.fragment;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                ActivityListener activityListener6 = this$010.activityListener;
                if (activityListener6 != null) {
                    MainActivity mainActivity2 = (MainActivity) activityListener6;
                    Animation loadAnimation2 = AnimationUtils.loadAnimation(mainActivity2, R.anim.fade_out);
                    loadAnimation2.setDuration(150);
                    View albumContainer = mainActivity2.getAlbumFragmentContainer();
                    if (albumContainer != null) {
                        albumContainer.startAnimation(loadAnimation2);
                    }
                }
                // Uses the same cloud-id test as case 8. A matching track needs an album name; the
                // album id comes from getAlbum_deezer_id() when present, otherwise from
                // getMAlbumID(). If both are null, nothing opens, but the bottom-sheet call still
                // runs whenever the name exists.
                FileViewModel albumTrack = PlayerFragment.currentTrack;
                if (albumTrack != null) {
                    Integer mCloudId2 = albumTrack.getMCloudId();
                    if (mCloudId2 != null && mCloudId2.intValue() == CloudIds.ONLINE) {
                        FileViewModel fileViewModel7 = PlayerFragment.currentTrack;
                        if (fileViewModel7 != null) {
                            String mAlbum = fileViewModel7.getMAlbum();
                            if (mAlbum != null) {
                                FileViewModel fileViewModel8 = PlayerFragment.currentTrack;
                                if ((fileViewModel8 != null ? fileViewModel8.getAlbum_deezer_id() : null) != null) {
                                    ActivityListener activityListener7 = this$010.activityListener;
                                    if (activityListener7 != null) {
                                        FileViewModel fileViewModel9 = PlayerFragment.currentTrack;
                                        String albumArtist = fileViewModel9 != null ? fileViewModel9.getMArtist() : null;
                                        FileViewModel fileViewModel10 = PlayerFragment.currentTrack;
                                        String albumThumbnail = fileViewModel10 != null ? fileViewModel10.getThumbnailimage_link() : null;
                                        FileViewModel fileViewModel11 = PlayerFragment.currentTrack;
                                        Integer album_deezer_id = fileViewModel11 != null ? fileViewModel11.getAlbum_deezer_id() : num;
                                        ((MainActivity) activityListener7).openAlbumInfoLastFm(this$010, null, mAlbum, albumArtist, albumThumbnail, album_deezer_id);
                                    }
                                } else {
                                    FileViewModel fileViewModel12 = PlayerFragment.currentTrack;
                                    if ((fileViewModel12 != null ? fileViewModel12.getMAlbumID() : null) != null) {
                                        ActivityListener activityListener8 = this$010.activityListener;
                                        if (activityListener8 != null) {
                                            FileViewModel fileViewModel13 = PlayerFragment.currentTrack;
                                            String albumArtist2 = fileViewModel13 != null ? fileViewModel13.getMArtist() : null;
                                            FileViewModel fileViewModel14 = PlayerFragment.currentTrack;
                                            String albumThumbnail2 = fileViewModel14 != null ? fileViewModel14.getThumbnailimage_link() : null;
                                            FileViewModel fileViewModel15 = PlayerFragment.currentTrack;
                                            Integer albumId = fileViewModel15 != null ? fileViewModel15.getMAlbumID() : num;
                                            ((MainActivity) activityListener8).openAlbumInfoLastFm(this$010, null, mAlbum, albumArtist2, albumThumbnail2, albumId);
                                        }
                                    }
                                }
                                BottomSheetBehavior bottomSheetBehavior3 = this$010.bottomSheet;
                                if (bottomSheetBehavior3 != null) {
                                    bottomSheetBehavior3.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                }
                            }
                        }
                        // Unlike in case 8, this collapse call is skipped when activityListener is
                        // null.
                        ActivityListener activityListener9 = this$010.activityListener;
                        if (activityListener9 != null) {
                            ((MainActivity) activityListener9).fadeInAlbumContainer();
                        }
                        return;
                    }
                }
                // A track that fails the cloud-id test loads its album asynchronously: an
                // AlbumLoadCoroutine for this fragment is passed to launch with the fragment's
                // coroutineScope, and the player is not collapsed on this path.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                BuildersKt.launch(scope, this$010.getIoScope(), CoroutineStart.DEFAULT, (s, c) -> AlbumLoadCoroutineKt.AlbumLoadCoroutine(this$010, c));
                return;
            case 10:
                PlayerFragment this$011 = this.fragment;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                // The current track is recorded before it is removed: a PlayListitem built from
                // its id, file link, title and artist goes to PlaylistStore.addItem. With no
                // current track nothing is written, but the removal below still runs.
                FileViewModel removedTrack = PlayerFragment.currentTrack;
                if (removedTrack != null) {
                    int fId = removedTrack.getFId();
                    FileViewModel linkTrack;
                    FileViewModel titleTrack;
                    FileViewModel artistNameTrack;
                    PlayListitem playListitem = new PlayListitem(4L, fId,
                            (linkTrack = PlayerFragment.currentTrack) != null ? linkTrack.getFile_link() : null,
                            (titleTrack = PlayerFragment.currentTrack) != null ? titleTrack.getMTitle() : null,
                            (artistNameTrack = PlayerFragment.currentTrack) != null ? artistNameTrack.getMArtist() : null);
                    PlaylistStore.addItem(playListitem);
                }
                // The queue index comes from the fragment's playerService, while the removal goes
                // through MyApplication.playerService. Both must be non-null, and a null index
                // ends the case without removing anything.
                PlayerService playerService = this$011.playerService;
                if (playerService != null) {
                    Integer currentIndex = playerService.getCurrentIndex();
                    if (currentIndex != null) {
                        int index = currentIndex.intValue();
                        PlayerService appPlayerService = MyApplication.playerService;
                        if (appPlayerService != null) {
                            appPlayerService.removeFromQueue(index, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 11:
                PlayerFragment this$012 = this.fragment;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                // nextAnimation is required, so this case throws instead of skipping when it is null.
                // Speed 2.6 is set before playAnimation() is called and before the skip is
                // requested.
                LottieAnimationView lottieAnimationView6 = this$012.nextAnimation;
                if (lottieAnimationView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("next_button");
                    throw null;
                }
                lottieAnimationView6.setSpeed(2.6f);
                lottieAnimationView6 = this$012.nextAnimation;
                if (lottieAnimationView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("next_button");
                    throw null;
                }
                lottieAnimationView6.playAnimation();
                MediaControllerCompat mediaController5 = this$012.panelCallback;
                if (mediaController5 != null) {
                    mediaController5.getTransportControls().skipToNext();
                }
                PlayerService playerService2 = this$012.playerService;
                if (playerService2 != null) {
                    num = playerService2.getCurrentIndex();
                }
                // The static currentTrack is refreshed from PlayerService.queue only when the
                // index is within its size. With five queued tracks, index 4 selects queue.get(4),
                // while index 5 leaves currentTrack unchanged.
                if (num != null) {
                    ArrayList queue = PlayerService.queue;
                    PlayerFragment.currentTrack = num < queue.size() ? (FileViewModel) queue.get(num.intValue()) : PlayerFragment.currentTrack;
                }
                return;
            case 12:
                PlayerFragment this$013 = this.fragment;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                // Same skip as case 11 but without the button animation, and currentTrack is not
                // refreshed here.
                MediaControllerCompat mediaController6 = this$013.panelCallback;
                if (mediaController6 != null) {
                    mediaController6.getTransportControls().skipToNext();
                }
                PlayerService playerService3 = this$013.playerService;
                if (playerService3 != null) {
                    playerService3.getCurrentIndex();
                    return;
                }
                return;
            case 13:
                PlayerFragment this$014 = this.fragment;
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                // Mirrors case 11 for the previous button: prevAnimation is required, and currentTrack
                // is not refreshed after skipToPrevious.
                LottieAnimationView lottieAnimationView7 = this$014.prevAnimation;
                if (lottieAnimationView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("previous_button");
                    throw null;
                }
                lottieAnimationView7.setSpeed(2.6f);
                LottieAnimationView lottieAnimationView8 = this$014.prevAnimation;
                if (lottieAnimationView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("previous_button");
                    throw null;
                }
                lottieAnimationView8.playAnimation();
                MediaControllerCompat mediaController7 = this$014.panelCallback;
                if (mediaController7 != null) {
                    mediaController7.getTransportControls().skipToPrevious();
                    return;
                }
                return;
            case 14:
                PlayerFragment this$015 = this.fragment;
                Intrinsics.checkNotNullParameter(this$015, "this$0");
                // Goes to the previous track with no animation; when panelCallback is null,
                // nothing happens.
                MediaControllerCompat mediaController8 = this$015.panelCallback;
                if (mediaController8 != null) {
                    mediaController8.getTransportControls().skipToPrevious();
                    return;
                }
                return;
            default:
                PlayerFragment this$016 = this.fragment;
                Intrinsics.checkNotNullParameter(this$016, "this$0");
                // Handles every clickAction below 0 or above 14. It needs a current track with a
                // non-null getTrack_deezer_id(), otherwise no dialog is built.
                FileViewModel deezerTrack = PlayerFragment.currentTrack;
                if (deezerTrack != null) {
                    Number track_deezer_id = deezerTrack.getTrack_deezer_id();
                    if (track_deezer_id != null) {
                        long trackDeezerId = track_deezer_id.longValue();
                        FileViewModel fileViewModel16 = PlayerFragment.currentTrack;
                        Intrinsics.checkNotNull(fileViewModel16);
                        String mTitle = fileViewModel16.getMTitle();
                        FileViewModel fileViewModel17 = PlayerFragment.currentTrack;
                        Intrinsics.checkNotNull(fileViewModel17);
                        String mArtist = fileViewModel17.getMArtist();
                        FileViewModel fileViewModel18 = PlayerFragment.currentTrack;
                        Intrinsics.checkNotNull(fileViewModel18);
                        String mAlbum2 = fileViewModel18.getMAlbum();
                        FileViewModel fileViewModel19 = PlayerFragment.currentTrack;
                        Intrinsics.checkNotNull(fileViewModel19);
                        Integer driveId = fileViewModel19.getDriveId();
                        FileViewModel paramFileViewModel = PlayerFragment.currentTrack;
                        Intrinsics.checkNotNull(paramFileViewModel);
                        FileViewModel fileViewModel20 = PlayerFragment.currentTrack;
                        Intrinsics.checkNotNull(fileViewModel20);
                        Long mDurationMs = fileViewModel20.getMDurationMs();
                        // The millisecond duration is narrowed from long to int, so 215000L
                        // becomes 215000.
                        if (mDurationMs != null) {
                            num = (int) mDurationMs.longValue();
                        }
                        downloadLinksDialog = new DownloadLinksDialog();
                        Bundle bundle = new Bundle();
                        bundle.putLong("track_deezer_id", trackDeezerId);
                        bundle.putString("title", mTitle);
                        bundle.putString("artist", mArtist);
                        bundle.putString("album", mAlbum2);
                        // "duration" and "drive_id" are left out of the Bundle when they are null,
                        // so the dialog has to handle their absence. The whole track also goes in
                        // as a Serializable.
                        if (num != null) {
                            bundle.putInt("duration", num);
                        }
                        bundle.putSerializable("track", paramFileViewModel);
                        if (driveId != null) {
                            bundle.putInt("drive_id", driveId);
                        }
                        downloadLinksDialog.setArguments(bundle);
                    }
                    // The child fragment manager is fetched even when no dialog was built. A built
                    // dialog is shown under the tag "alternDialog".
                    FragmentManager m = this$016.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(m, "getChildFragmentManager(...)");
                    if (downloadLinksDialog != null) {
                        downloadLinksDialog.show(m, "alternDialog");
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * clickAction is stored without any check, and the fragment reference is kept for as long as the
     * listener lives.
     */
    public PlayerControlsClickListener(PlayerFragment fragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
    }
}
