/*
 * The kind-0 branches of TrackListAdapter, moved out word for word (as in the first commit). They serve
 * PlaylistFragment with PlaylistTrackViewHolder and TrackMenuClickListener3, an older playlist screen
 * whose classes are not in the tree, and nothing builds a TrackListAdapter for it. It stays out of the
 * build (not-yet-built.txt) until those classes exist; then these cases go back into the switches.
 */
package unnamed;

// TrackListAdapter.TrackListAdapter(PlaylistFragment), the kind-0 constructor:
    // PlaylistFragment
    public TrackListAdapter(PlaylistFragment fragment) {
        // The base class is built with its own DiffCallback argument, which differs from the other
        // constructor's. differ therefore exists before currentItems is read below.
        super(new DiffCallback(24));
        // Kind 0 routes every switch to the PlaylistFragment casts and the PlaylistTrackViewHolder
        // casts.
        this.kind = 0;
        this.fragment = fragment;
        new HashMap<>();
        // Has to come after super(...), since differ is only usable once the base constructor has
        // run.
        currentItems = differ.currentList;
    }


// TrackListAdapter.scrollTo:
            case 0: {
                // The Counter holds the adjusted value and is passed as an object into the posted
                // runnable.
                var position1 = new Counter();
                position1.value = position;
                PlaylistFragment owner = (PlaylistFragment) fragment;
                // Here layoutManager is used without a null check. The other branch below falls
                // back to -1 instead.
                final int curr = owner.layoutManager.T0();
                Timber.tag("scroll_to: ");
                Timber.d(position1.value + " curr: " + curr);
                // The second test makes any upward move scroll, even a short one. For example,
                // curr 10 and position 9 gives 9-5=4, which is not past 10, so the target is 4.
                if (Math.abs(position1.value - curr) > 6 || position1.value < curr) {
                    final int target = position1.value;
                    // Starts from target-5. If that still lands below curr, the move is downwards,
                    // so the offset flips to +5.
                    position1.value = target - 5;
                    if (position1.value > curr) {
                        position1.value = target + 5;
                    }
                    // Keeps the target inside the list when the requested position is within 5
                    // rows of the top.
                    if (position1.value < 0) {
                        position1.value = 0;
                    }
                    Timber.tag("scrolling: ");
                    Timber.d(position1.value + " curr: " + curr);

                    // Without a recyclerView the computed target is dropped. View.post runs the
                    // runnable later on the view's message queue, not within this call.
                    if (owner.recyclerView != null) {
                        owner.recyclerView.post(new DispatchRunnable3(owner, 8, position1));
                    }
                }
                break;
            }

// TrackListAdapter.onBindViewHolder:
            case 0: {
                PlaylistTrackViewHolder viewHolder = (PlaylistTrackViewHolder) holder;
                PlaylistFragment owner = (PlaylistFragment) fragment;
                // In album_track order the album line is shown, with the track number written as,
                // for example, 7 becoming "7.". In any other order both texts are emptied and the
                // album line is removed from layout.
                if (owner.getViewModel().sortLiveData.getValue() == SortOrder.album_track) {
                    viewHolder.albumView.setVisibility(View.VISIBLE);
                    viewHolder.albumView.setText(((FileViewModel) differ.currentList.get(position)).getMAlbum());
                    if (((FileViewModel) differ.currentList.get(position)).getTrack_number() != null) {
                        viewHolder.trackNumberView.setText(((FileViewModel) differ.currentList.get(position)).getTrack_number() + ".");
                    } else {
                        viewHolder.trackNumberView.setText("");
                    }
                } else {
                    // The clearing matters because a holder last bound while in album_track order
                    // would still carry that row's texts.
                    viewHolder.trackNumberView.setText("");
                    viewHolder.albumView.setText("");
                    viewHolder.albumView.setVisibility(View.GONE);
                }
                String artist = ((FileViewModel) differ.currentList.get(position)).getMArtist();
                viewHolder.artistView.setText(artist);
                // Rows with no title show their file name instead.
                if (((FileViewModel) differ.currentList.get(position)).getMTitle() != null) {
                    viewHolder.titleView.setText(((FileViewModel) differ.currentList.get(position)).getMTitle());
                } else {
                    viewHolder.titleView.setText(((FileViewModel) differ.currentList.get(position)).getFile_name());
                }
                // The badge shows only when showColorIds is on and the color id is anything but 0,
                // null included. An id of exactly 0 always hides it.
                if ((((FileViewModel) differ.currentList.get(position)).getColor_id() == null || ((FileViewModel) differ.currentList.get(position)).getColor_id() != 0) && owner.getViewModel().showColorIds) {
                    viewHolder.colorIdView.setText(String.valueOf(((FileViewModel) differ.currentList.get(position)).getColor_id()));
                    viewHolder.colorIdView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.colorIdView.setVisibility(View.GONE);
                }

                // A missing duration string gives an empty text, so a reused row does not keep the
                // old duration.
                if (((FileViewModel) differ.currentList.get(position)).getMDurationString() != null) {
                    String duration = ((FileViewModel) differ.currentList.get(position)).getMDurationString();
                    viewHolder.durationView.setText(duration);
                } else {
                    viewHolder.durationView.setText("");
                }

                // The animation runs only on the row whose file or Deezer id matches the fragment's current track
                Integer fileId = ((FileViewModel) differ.currentList.get(position)).getFId();
                // The long id is narrowed to int so Integer.equals can match it against
                // pendingPosition. An Integer never equals a Long, even when the numbers are the
                // same.
                Long deezerId = ((FileViewModel) differ.currentList.get(position)).getTrack_deezer_id();
                Integer deezerTrackId = deezerId != null ? (int) deezerId.longValue() : null;
                LottieAnimationView animView = viewHolder.animView;
                // The holder's adapter is this adapter, so this is the same fragment as owner,
                // reached through the holder.
                PlaylistFragment holderOwner = (PlaylistFragment) viewHolder.adapter.fragment;
                // The row counts as current when either its fId or its narrowed track_deezer_id
                // equals pendingPosition. A null pendingPosition matches no row, so every
                // animation is hidden.
                if (!fileId.equals(holderOwner.pendingPosition)
                        && (deezerTrackId == null || !deezerTrackId.equals(holderOwner.pendingPosition))) {
                    // The visibility checks mean c() and e() are called only when the state
                    // actually changes, not on every rebind of the same row.
                    if (animView.getVisibility() != View.GONE) {
                        animView.setVisibility(View.GONE);
                        animView.c();
                    }
                } else if (animView.getVisibility() != View.VISIBLE) {
                    animView.setVisibility(View.VISIBLE);
                    animView.e();
                }

                // A thumbnail link longer than one character is loaded with Glide from the
                // fragment context, with note1 passed alongside. An empty or one-character link is
                // not null, so it skips the local branch and reaches the final else.
                if (((FileViewModel) differ.currentList.get(position)).getThumbnailimage_link() != null && ((FileViewModel) differ.currentList.get(position)).getThumbnailimage_link().length() > 1) {
                    Context context = owner.getContext();
                    if (context != null) {
                        Fc0.e(com.bumptech.glide.a
                                        .c(context)
                                        .c(context)
                                        .r(((FileViewModel) differ.currentList.get(position)).getThumbnailimage_link())
                                        .l(R.drawable.note1)
                                        .g(R.drawable.note1), false)
                                .e(DiskCacheStrategy.NONE)
                                .D(viewHolder.thumbnailView);
                    }
                } else if (differ.currentList.get(position) != null && ((FileViewModel) differ.currentList.get(position)).getMCloudId() != null && ((FileViewModel) differ.currentList.get(position)).getMCloudId() == Constants.LOCAL_CLOUD_ID && ((FileViewModel) differ.currentList.get(position)).getThumbnailimage_link() == null) {
                    if (((FileViewModel) differ.currentList.get(position)).getPlay_url() != null) {
                        Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
                        Uri uri = Uri.withAppendedPath(albumArtUri, ((FileViewModel) differ.currentList.get(position)).getPlay_url());
                        Context context = owner.getContext();
                        if (context != null) {
                            // These loads use the application context, while the remote-link
                            // branch uses the fragment's own context.
                            Context applicationContext = context.getApplicationContext();
                            if (applicationContext != null) {
                                final int size = 300;
                                com.bumptech.glide.a
                                        .c(applicationContext)
                                        .c(applicationContext)
                                        .i()
                                        .l(R.drawable.note1)
                                        .a(RJ0.x())
                                        .F(uri)
                                        .g(R.drawable.note1)
                                        .r(false)
                                        .I(sj.b(size))
                                        .e(DiskCacheStrategy.NONE)
                                        .D(viewHolder.thumbnailView);
                            }
                        }
                    } else {
                        // A local row with no play_url gets a Glide request built from the note1
                        // drawable, so the thumbnail is still reset for this row.
                        Context context = owner.getContext();
                        if (context != null) {
                            Context applicationContext = context.getApplicationContext();
                            if (applicationContext != null) {
                                final int size = 300;
                                com.bumptech.glide.a
                                        .c(applicationContext)
                                        .c(applicationContext)
                                        .i()
                                        .l(R.drawable.note1)
                                        .a(RJ0.x())
                                        .G(R.drawable.note1)
                                        .g(R.drawable.note1)
                                        .r(false)
                                        .I(sj.b(size))
                                        .e(DiskCacheStrategy.NONE)
                                        .D(viewHolder.thumbnailView);
                            }
                        }
                    }
                } else {
                    // Every other row, such as a server or drive track with no usable link, gets
                    // the same note1-based request from the fragment context.
                    Context context = owner.getContext();
                    if (context != null) {
                        final int size = 300;
                        com.bumptech.glide.a
                                .c(context)
                                .c(context)
                                .i()
                                .a(RJ0.x())
                                .l(R.drawable.note1)
                                .g(R.drawable.note1)
                                .G(R.drawable.note1)
                                .r(false)
                                .I(sj.b(size))
                                .e(DiskCacheStrategy.NONE)
                                .D(viewHolder.thumbnailView);
                    }
                }

                // The badge appears only above 48000. A 48000 sample rate hides it, and 96000
                // shows it. A null rate also hides it.
                if (((FileViewModel) differ.currentList.get(position)).getSampleRateInt() != null && ((FileViewModel) differ.currentList.get(position)).getSampleRateInt() > 48000) {
                    viewHolder.hiResBadge.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.hiResBadge.setVisibility(View.GONE);
                }

                // The icon is chosen by cloud id: server, drive or local database. A null or
                // unknown id calls setImageResource(0), which clears any icon left from an earlier
                // bind.
                if (((FileViewModel) differ.currentList.get(position)).getMCloudId() != null && ((FileViewModel) differ.currentList.get(position)).getMCloudId() == Constants.SERVER_CLOUD_ID) {
                    viewHolder.cloudIconView.setImageDrawable(owner.getResources().getDrawable(R.drawable.ic_cloud));
                } else if (((FileViewModel) differ.currentList.get(position)).getMCloudId() != null && ((FileViewModel) differ.currentList.get(position)).getMCloudId() == Constants.DRIVE_CLOUD_ID) {
                    viewHolder.cloudIconView.setImageDrawable(owner.getResources().getDrawable(R.drawable.ic_google_drive));
                } else if (((FileViewModel) differ.currentList.get(position)).getMCloudId() != null && ((FileViewModel) differ.currentList.get(position)).getMCloudId() == Constants.LOCAL_CLOUD_ID) {
                    viewHolder.cloudIconView.setImageDrawable(owner.getResources().getDrawable(R.drawable.ic_database));
                } else {
                    viewHolder.cloudIconView.setImageResource(0);
                }

                // Selection is looked up by file id cast to long, not by adapter position, so the
                // highlight stays with the item when rows move.
                FileViewModel item = (FileViewModel) differ.currentList.get(position);
                // With no selectionTracker, the activated state and background color are not
                // touched during this bind.
                if (owner.selectionTracker != null) {
                    owner.selectionTracker.selection.contains((long) (position));

                    final boolean selected = owner.selectionTracker.selection.contains((long) (item.getFId()));
                    // Activated mirrors selection. The background uses colorAccent when selected
                    // and transparent otherwise, resolved against the host theme, or with no theme
                    // when there is no host context.
                    viewHolder.itemView.setActivated(selected);
                    if (selected) {
                        Resources resources = holderOwner.getResources();
                        Context hostContext = holderOwner.getHostContext();
                        viewHolder.backgroundView.setBackgroundColor(resources.getColor(R.color.colorAccent, hostContext != null ? hostContext.getTheme() : null));
                    } else {
                        Resources resources = holderOwner.getResources();
                        Context hostContext = holderOwner.getHostContext();
                        viewHolder.backgroundView.setBackgroundColor(resources.getColor(R.color.transparent, hostContext != null ? hostContext.getTheme() : null));
                    }
                }
                break;
            }

// TrackListAdapter.onCreateViewHolder:
            case 0 -> {
                Timber.tag("onCreateViewHolder: ");
                Timber.d(MapUtil.concat("ViewType: ", Integer.toString(viewType)));
                // attachToRoot is false: parent only supplies layout parameters, and the inflated
                // view is returned unattached inside the holder.
                var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_track_item, parent, false);
                var viewHolder = new PlaylistTrackViewHolder(this, view);
                if (viewType != Constants.PLACEHOLDER_VIEW_TYPE) {
                    // The listener receives the holder itself, not a fixed position, along with
                    // this adapter and the owning fragment.
                    view.setOnClickListener(new TrackMenuClickListener3(0, viewHolder, this, (PlaylistFragment) fragment));
                    if (viewType != Constants.ALT_MENU_CLOUD_ID) {
                        viewHolder.menuButton.setOnClickListener(new TrackMenuClickListener3(1, viewHolder, this, (PlaylistFragment) fragment));
                    } else {
                        viewHolder.menuButton.setOnClickListener(new TrackMenuClickListener3(2, viewHolder, this, (PlaylistFragment) fragment));
                    }
                } else {
                    // Hiding and disabling both the background and the root view means the
                    // placeholder row neither shows nor reacts to taps.
                    viewHolder.backgroundView.setVisibility(View.INVISIBLE);
                    viewHolder.backgroundView.setClickable(false);
                    view.setVisibility(View.INVISIBLE);
                    view.setClickable(false);
                }
                yield viewHolder;
            }

// TrackListAdapter.onViewRecycled:
            case 0: {
                PlaylistTrackViewHolder viewHolder = (PlaylistTrackViewHolder) holder;
                viewHolder.thumbnailView.setImageDrawable(null);
                break;
            }
