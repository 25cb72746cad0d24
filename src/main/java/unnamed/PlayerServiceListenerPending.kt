/*
 * Parts of PlayerServiceListener moved out word for word: they wait for the tag-extraction tasks and for the
 * Deezer stream map of the online tracks screen; each goes back into PlayerServiceListener where it stood.
 */
package unnamed

// onTracksChanged: the tags and embedded artwork of a queue entry not yet mIsUpdated (needs saveArtwork, fetchNewExtractMetaWhenPlaying, FetchMissingTrackInfo)
                    if (isUpdated == false && PlayerService.currentTrack?.file_mimeType != "RANGE") {
                        // Each group can hold several formats and every format of every group is
                        // visited, so a file with one audio group of one format runs the body
                        // once, while two formats with metadata start two coroutines.
                        val groups = tracks.groups
                        for (groupIndex in 0 until groups.size) {
                            val trackGROUP = groups[groupIndex]

                            Timber.tag("trackGROUP.length: ").d("${trackGROUP.length}")
                            // Group level information.
                            for (i in 0 until trackGROUP.length) {

                                val formatBitrate = trackGROUP.getTrackFormat(i)
                                // Bitrate in kbit/s as text by integer division, e.g. 320000
                                // becomes "320" and 128500 becomes "128"; Format.NO_VALUE (-1)
                                // gives "0".
                                val formatBit = (trackGROUP.getTrackFormat(i).bitrate / 1000).toString()
                                val formatMimetype = trackGROUP.getTrackFormat(i).sampleMimeType
                                val formatCodec = trackGROUP.getTrackFormat(i).codecs
                                val formatSamplerate = trackGROUP.getTrackFormat(i).sampleRate
                                val containerMimeType = trackGROUP.getTrackFormat(i).containerMimeType
                                Timber.tag("Exoplayer bitrate").d("$formatBit samplemimetype: $formatMimetype codecs:$formatCodec sampleRate:$formatSamplerate" + "containerMimeType: $containerMimeType")

                                // Tags embedded in the stream arrive as Metadata on the format; a
                                // null value sends control to the run block further down instead.
                                val metaData: Metadata? = formatBitrate.metadata

                                metaData?.let {
                                    Timber.tag("ExoPlayer").d("$metaData")

                                    var apicFrame: ApicFrame? = null
                                    var pictureFrame: PictureFrame? = null
                                    val size = metaData.length()
                                    if (size > 0) {
                                            // Only four positions are checked, in fixed order: the
                                            // second-to-last entry as an ApicFrame, the last as an
                                            // ApicFrame, the last as a PictureFrame, then the
                                            // first as a PictureFrame. For example, entries [TIT2,
                                            // TPE1, APIC, PRIV] pick index 2.
                                            if (metaData.length() > 1 && metaData.get(
                                                    metaData.length() - 2
                                                ) is ApicFrame
                                            ) {
                                                apicFrame = metaData.get(metaData.length() - 2) as ApicFrame
                                            } else if (metaData.get(metaData.length() - 1) is ApicFrame) {
                                                apicFrame = metaData.get(metaData.length() - 1) as ApicFrame
                                            } else if (metaData.get(metaData.length() - 1) is PictureFrame) {
                                                pictureFrame =
                                                    metaData.get(metaData.length() - 1) as PictureFrame
                                            } else if (metaData.get(0) is PictureFrame) {
                                                pictureFrame = metaData.get(0) as PictureFrame
                                            }
                                    }

                                            //extract album cover picture
                                            var getArtistUrl: String? = null
                                            // The else-if chain above sets at most one of
                                            // apicFrame and pictureFrame, so only one of the two
                                            // artwork blocks runs.
                                            if (apicFrame != null) {
                                                val data = apicFrame.pictureData
                                                // The decoded bitmap goes to the UI fragment when
                                                // one exists, and decodeByteArray returns null for
                                                // bytes it cannot decode, leaving the image
                                                // unchanged. saveArtwork still stores the raw bytes
                                                // either way, and its result becomes the thumbnail
                                                // link written to the queue.
                                                BitmapFactory.decodeByteArray(
                                                    data,
                                                    0,
                                                    data.size
                                                )?.let { playerService.uiFragment?.setTrackImage(it) }
                                                getArtistUrl = saveArtwork(data, playerService)
                                            }

                                            //extract album cover picture
                                            if (pictureFrame != null) {
                                                val data2 = pictureFrame.pictureData
                                                data2.let {
                                                    BitmapFactory.decodeByteArray(
                                                        data2,
                                                        0,
                                                        it.size
                                                    )?.let {
                                                        playerService.uiFragment?.setTrackImage(
                                                            it
                                                        )
                                                    }
                                                }
                                                // Same handling as the ApicFrame case, for FLAC
                                                // picture blocks.
                                                getArtistUrl = saveArtwork(data2, playerService)
                                            }

                                            var  album: String? = null
                                            var  albumartist: String? = null
                                            var  date: String? = null
                                            var  title_extra : String? = null
                                            var  track:Int? = null
                                            var  artist_extra:String? = null

                                            //confirm vorbis and other encoding
                                            val entries: MutableList<Any> = mutableListOf()

                                            // entries is filled in step with metaData, so
                                            // entries[i] is always the element just added. Later
                                            // entries overwrite earlier ones for the same field,
                                            // and both DATE and RELEASE DATE write date, so the
                                            // last one wins.
                                            for (i in 0..metaData.length() - 1) {

                                                entries.add(metaData.get(i))

                                                if (entries[i] is VorbisComment) {
                                                    Timber.tag("Entry value: ").d("$i ${(entries[i] as VorbisComment).key}:${(entries[i] as VorbisComment).value}")
                                                    // Vorbis keys are upper-cased with the default
                                                    // locale before matching, so "artist" and "ARTIST"
                                                    // both set artist_extra; unknown keys are ignored.
                                                    when ((entries.get(i) as VorbisComment).key.uppercase(Locale.getDefault())) {
                                                        "ARTIST" ->  artist_extra =   (entries[i] as VorbisComment).value
                                                        "TITLE" -> title_extra =   (entries[i] as VorbisComment).value
                                                        "ALBUM" -> album =   (entries[i] as VorbisComment).value
                                                        "ALBUMARTIST" -> albumartist =   (entries[i] as VorbisComment).value
                                                        "GENRE" -> entries[i] as VorbisComment
                                                        "DATE" -> date =   (entries[i] as VorbisComment).value
                                                        "RELEASE DATE" -> date =   (entries[i] as VorbisComment).value
                                                        "TRACKNUMBER" ->  {
                                                            val trackString = (entries[i] as VorbisComment).value
                                                            // A value such as "3/12" keeps only the part before
                                                            // the slash and parses 3. A non-numeric value
                                                            // throws, is caught and logged, and track keeps
                                                            // whatever an earlier entry set, or null.
                                                            val filteredTrackString = if (trackString.contains("/")) trackString.substringBefore("/") else trackString
                                                            try { track =   filteredTrackString.toInt() } catch (e: Exception) { Timber.tag("Null: ").d(e.printStackTrace().toString()) }
                                                        }
                                                    }
                                                }

                                                // ID3 text frames are matched by id: TALB is the
                                                // album, TIT2 the title, TPE1 the artist, TPE2 the
                                                // album artist, TYER the date, and TRCK the track
                                                // number, with the same slash handling as
                                                // TRACKNUMBER. When a file carries both kinds,
                                                // whichever appears later in the list wins.
                                                if (entries[i] is TextInformationFrame) {

                                                    when ((entries.get(i) as TextInformationFrame).id) {
                                                        "TALB"->  { album =   (entries[i] as TextInformationFrame).value
                                                                Timber.tag("TALB").d(album)
                                                            }

                                                        "TCON"->  entries[i] as TextInformationFrame
                                                        "TIT2"->  { title_extra   =    (entries[i] as TextInformationFrame).value
                                                            Timber.tag("TIT2").d(title_extra)
                                                        }
                                                        "TPE1"-> { artist_extra =    (entries[i] as TextInformationFrame).value
                                                            Timber.tag("TPE1").d(artist_extra)
                                                        }
                                                        "TPE2"-> { albumartist  =    (entries[i] as TextInformationFrame).value
                                                            Timber.tag("TPE2").d(albumartist)
                                                        }
                                                        "TYER"-> date  =    (entries[i] as TextInformationFrame).value
                                                        "TRCK"-> {
                                                            val trackString = (entries[i] as TextInformationFrame).value
                                                            val filteredTrackString = if (trackString.contains("/")) trackString.substringBefore("/") else trackString
                                                            try { track =  filteredTrackString.toInt()  } catch (e: Exception) { Timber.tag("Null: ").d(e.printStackTrace().toString()) }
                                                        }
                                                    }
                                                }

                                            }
                                            Timber.tag("Entries: ").d("$entries")
                                            Timber.tag("Values: ").d("$artist_extra $title_extra $album")
                                            Timber.tag("Track: ").d("$fid")

                                            // Fills gaps before storing: a missing date becomes
                                            // "0000", missing artist and album become "<unknown>",
                                            // and the album artist falls back to the artist, so a
                                            // file tagged only with TPE1 "X" stores X as both.
                                            // title_extra has no default and may be stored as
                                            // null.
                                            if (date == null) date = "0000"
                                            if (artist_extra == null) artist_extra = "<unknown>"
                                            if (album == null) album =  "<unknown>"
                                            if (albumartist == null) albumartist = artist_extra

                                            // put the extracted values into the queue
                                            for (i in 0..PlayerService.queue.size - 1) {
                                                // Writes into the first queue entry whose fId
                                                // matches and then stops; setting mIsUpdated here
                                                // keeps the next onTracksChanged for this entry from
                                                // extracting again.
                                                if ( PlayerService.queue[i].fId ==  fid) { PlayerService.queue[i].mAlbum = album; PlayerService.queue[i].mAlbumArtist = albumartist;PlayerService.queue[i].mArtist = artist_extra; PlayerService.queue[i].mTitle = title_extra; PlayerService.queue[i].thumbnailimage_link = getArtistUrl; PlayerService.queue[i].mIsUpdated = true
                                                    break
                                                }
                                            }

                                            var artworkData = ByteArray(0)

                                            // Runs on the IO dispatcher with
                                            // playerService.launchContext added, using the values
                                            // as they are at launch; groupIndex tells which track
                                            // group the tags came from.
                                            CoroutineScope(Dispatchers.IO).launch(playerService.launchContext) {
                                                fetchNewExtractMetaWhenPlaying (
                                                    playerService,
                                                    fid,
                                                    title_extra,
                                                    artist_extra,
                                                    album,
                                                    albumartist,
                                                    date,
                                                    getArtistUrl,
                                                    formatBit,
                                                    track,
                                                    groupIndex,
                                                    mCloudId,
                                                    driveId,
                                                    artworkData
                                                )
                                            }
                                } ?: run {   // meta data is null

                                    // With no metadata every tag starts null, so the defaults give
                                    // "<unknown>" for album and artist, the album artist copies
                                    // the artist, and genre is set to "<unknown>". Unlike the
                                    // tagged path, the entry is located by the player's
                                    // currentMediaItemIndex and written only while its fId still
                                    // equals fid.
                                    var  artist_extra: String? = null
                                    var  title_extra: String? = null
                                    var  albumartist: String? = null
                                    var  album: String? = null
                                    var getArtistUrl = ""
                                    var  genre: String? = null
                                    var  composer: String? = null
                                    var  year: String? = null
                                    var  duration = 0L
                                    var  track: String? = null

                                    if (album == null) album = "<unknown>"
                                    if (artist_extra == null) artist_extra =  "<unknown>"
                                    if (albumartist == null) albumartist = artist_extra

                                    val currentIndex = playerService.player?.currentMediaItemIndex
                                    if (currentIndex != null) {
                                        if (PlayerService.queue[currentIndex].fId == fid) {
                                            PlayerService.queue[currentIndex].mAlbum = album
                                            PlayerService.queue[currentIndex].mAlbumArtist = albumartist
                                            PlayerService.queue[currentIndex].mArtist = artist_extra
                                            PlayerService.queue[currentIndex].mTitle = title_extra
                                            PlayerService.queue[currentIndex].mGenre = "<unknown>"
                                            PlayerService.queue[currentIndex].mIsUpdated = true
                                        }
                                    }

                                    // meta data is null - fetch track details
                                    CoroutineScope(Dispatchers.IO).launch(playerService.launchContext) {
                                        // Receives the placeholder values, an empty artwork link
                                        // and a duration of 0, along with the cloud and drive ids
                                        // read from the entry at the start.
                                        FetchMissingTrackInfo (
                                            playerService,
                                            fid,
                                            title_extra,
                                            artist_extra,
                                            album,
                                            albumartist,
                                            genre,
                                            composer,
                                            year,
                                            getArtistUrl,
                                            duration,
                                            formatBit,
                                            track,
                                            mCloudId,
                                            driveId
                                        )
                                    }
                                }
                            }

                        }

                        // After all groups are scanned, the current track goes to updateMetadata
                        // only when it is still the entry that was processed; currentTrack must be
                        // set here because of the !!.
                        if (PlayerService.currentTrack!!.fId ==  fid) {
                            PlayerService.updateMetadata(
                                PlayerService.currentTrack,
                            )
                        }
                    }

// onPlayerError, HTTP 404: the next Deezer stream of the current track (needs MainActivity.deezerTracksMap)
                            // [Deezer] move on to the next stream of the current track if one exists
                            if (PlayerService.currentTrack?.track_deezer_id != null) {
                                val deezerTracksMap = MainActivity.deezerTracksMap
                                val nextIndex = deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.index?.plus(1)
                                if (nextIndex != null) {
                                    if (deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks != null) {
                                        if (nextIndex <= deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks?.size!! - 1)
                                            deezerIndex = nextIndex
                                    } else {
                                        deezerIndex = nextIndex
                                    }

                                    // The stream is played and the index recorded only when the
                                    // list is non-empty; the chosen index is written back so the
                                    // next failure moves on from there.
                                    if (deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks != null && deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks!!.size > 0 )  {
                                        val itemUrl = deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks?.get(deezerIndex!!)?.url

                                        playerService.playStream(itemUrl.toString(), PlayerService.currentTrack?.track_deezer_id!!, false,null,null)

                                        deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.index = deezerIndex
                                    }
                                    playerService.player?.S1()
                                    return
                                }
                            }

// onPlayerError, other codes: the same
                // [Deezer] move on to the next stream of the current track
                if (PlayerService.currentTrack?.track_deezer_id != null) {
                    val deezerTracksMap = MainActivity.deezerTracksMap
                    val nextIndex = deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.index?.plus(1)
                    if (nextIndex != null && !deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks.isNullOrEmpty()) {
                        // Same wrap rule as for a 404: an index past the end leaves deezerIndex at
                        // 0, so the first stream is played and recorded.
                        if (nextIndex <= deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks?.size!! - 1)
                            deezerIndex = nextIndex

                        val itemUrl = deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks?.get(deezerIndex!!)?.url

                        playerService.playStream(itemUrl.toString(), PlayerService.currentTrack?.track_deezer_id!!, false,null,null)

                        deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.index = deezerIndex
                        playerService.player?.S1()
                    }
                }

// onPlayerError, network connection failed: the same
                // [Deezer] move on to the next stream of the current track
                if (PlayerService.currentTrack?.track_deezer_id != null) {
                    val deezerTracksMap = MainActivity.deezerTracksMap
                    val nextIndex = deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.index?.plus(1)
                    if (nextIndex != null && !deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks.isNullOrEmpty()) {
                        if (nextIndex <= deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks?.size!! - 1)
                            deezerIndex = nextIndex

                        val itemUrl = deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks?.get(deezerIndex!!)?.url

                        playerService.playStream(itemUrl.toString(), PlayerService.currentTrack?.track_deezer_id!!, false,null,null)

                        deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.index = deezerIndex
                        playerService.player?.S1()
                    }
                }
