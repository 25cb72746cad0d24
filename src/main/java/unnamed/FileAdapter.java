/*
 * Binds a list of FileListItem entries, each wrapping a FileViewModel, to storage cards, file or
 * track rows, folder rows and a back row. d turns each position into an integer view type from the
 * model's main kind, cloudTypeId and file kind, j inflates the matching layout and holder for that
 * number, and h fills that holder from the item. i is the partial path: with no payloads it falls
 * back to h, otherwise it only refreshes play state, progress counters or selection on the holder
 * already showing the row. Storage view types and cloudTypeId values share one number space, so a
 * cloudTypeId that d returns must also be a case in j to get a real layout. Covers and icons are
 * requested through Glide, and byte counts for device storage become text through formatFileSize.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.beer.MainActivity;
import app.beer.R;
import app.beer.model.DirectoryType;
import app.beer.model.FileViewModel;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Items are read from the base class through s(position) and b() in d and h, and through w.f in a;
 * the adapter keeps no list field of its own.
 */
public final class FileAdapter extends AsyncFileAdapter implements fC0 {
    /**
     * Shares its value with cloudTypeId 4, which h maps to the Google Drive icon; d also returns
     * it for the "GOOGLE" main kind, and j gives it the shared storage card layout.
     */
    private static final int VIEW_TYPE_GOOGLE_DRIVE = 4;
    public final FileBrowserFragment repository;
    public final Context context;
    public mB selectionTracker;
    public Integer cachedCount;

    /**
     * Passes an ItemDiffCallback to AsyncFileAdapter; the context stored here is what each holder
     * branch of h reads back through its adapter field for colors, strings, plurals and Glide.
     */
    public FileAdapter(FileBrowserFragment repository, Context context) {
        super(new ItemDiffCallback(18));
        this.repository = repository;
        this.context = context;

    }

    @Override
    public final String a(View view, int position) {
        // Reads the list from w.f, unlike d and h which go through b() and s(position), so the
        // bounds check below is against this list's size.
        List currentList = w.f;
        // A negative or too-large position yields an empty string instead of an exception.
        if (position < 0 || position >= currentList.size()) {
            return "";
        }

        FileViewModel item = ((FileListItem) currentList.get(position)).model;
        // Используем title, если он есть, иначе имя файла
        String text = item.title != null ? item.title : item.getFileName();
        // When there is no title and getFileName also gives null, the label is empty; otherwise
        // "Abbey Road" becomes "Abbe" and "U2" stays "U2".
        if (text == null) {
            return "";
        }

        // Ограничиваем текст первыми 4 символами (или меньше, если строка короче)
        return text.substring(0, Math.min(text.length(), 4));
    }

    /**
     * View type numbers returned by d and switched on in j; the bare value 2 is returned for a
     * "DRIVE" item with no cloudTypeId and j treats it like VIEW_TYPE_FILE.
     */
    private static final int VIEW_TYPE_FILE = 0;

    private static final int VIEW_TYPE_DIRECTORY = 1;

    private static final int VIEW_TYPE_BACK = 3;


    private static final int VIEW_TYPE_DROPBOX = 6;

    /**
     * 8 is also the cloudTypeId that h treats as local device storage when rootId is
     * "root_DEVICE".
     */
    private static final int VIEW_TYPE_DEVICE = 8;

    private static final int VIEW_TYPE_WEBDAV = 9;

    private static final int VIEW_TYPE_RANGE = 22;

    private static final int VIEW_TYPE_CUE = 21;




    /**
     * Returned by d for positions outside 0 to b() minus one; j has no case for it, so it reaches
     * the default EmptyViewHolder.
     */
    private static final int VIEW_TYPE_EMPTY = -10;
    /**
     * Payload markers that i tests each payload against; a payload matching none of them is
     * handled the same way as PAYLOAD_SELECTION.
     */
    private static final String PAYLOAD_PROGRESS = "payload_progress";
    private static final String PAYLOAD_PLAY_STATE = "payload_play_state";
    private static final String PAYLOAD_SELECTION = "payload_selection";

    public Set selectedKeys = lI.n;

    // --- ПЕРЕОПРЕДЕЛЯЕМ МЕТОД, КОТОРЫЙ УКАЖЕТ НАМ ТИП ВЬЮ ---
    @Override
    public final int d(int position) {
        // Positions outside the range skip all model lookups and go straight to VIEW_TYPE_EMPTY.
        if (position >= 0 && position < b()) {
            FileListItem item = (FileListItem) s(position);
            FileViewModel model = item.model;


            // The main kind is checked first, so an item whose main kind matches a case below
            // never reaches the "DIR" test, even if its file kind is "DIR".
            String fileKind = model.getMainFileKind();
            if (fileKind != null) {
                switch (fileKind) {
                    case "BACK":
                        return VIEW_TYPE_BACK;
                    case "DEVICE":
                        return VIEW_TYPE_DEVICE;

                    case "DRIVE":
                        Integer cloudTypeId = model.cloudTypeId;
                        // The cloudTypeId is returned as the view type itself: 6 selects the
                        // storage card in j, null gives 2 and so the file row, and a value with no
                        // case in j, such as 5, ends in the EmptyViewHolder.
                        return cloudTypeId != null ? cloudTypeId : 2;
                    case "DROPBOX":
                        return VIEW_TYPE_DROPBOX;
                    case "WEBDAV":
                        return VIEW_TYPE_WEBDAV;

                    case "RANGE":
                        return VIEW_TYPE_RANGE;
                    case "CUE":
                        return VIEW_TYPE_CUE;

                    case "GOOGLE":
                        return VIEW_TYPE_GOOGLE_DRIVE;
                }
            }

            // Reached when the main kind is null or matches no case; only a kind for which E10.b
            // with "DIR" is true gets the folder layout, every other kind including null gets
            // VIEW_TYPE_FILE.
            String fileType = model.getFileKind();
            if (E10.b(fileType, "DIR")) {
                return VIEW_TYPE_DIRECTORY;
            }
            return VIEW_TYPE_FILE;
        }
        return VIEW_TYPE_EMPTY;
    }

    @Override
    public final void i(
            BaseViewHolder holder,
            int position,
            List payloads) {

        // With no payloads the whole row is rebound through h; otherwise only the parts named by
        // the payloads are touched and everything else on the view keeps what the last full bind
        // set.
        if (payloads.isEmpty()) {
            h(holder, position);
        } else {
            FileListItem item = (FileListItem) s(position);
            // Several payloads may arrive in one call; each is logged and applied in order, so one
            // holder can get a play-state and a progress update together.
            for (Object payload : payloads) {

                LogHolder.logger.h("AdapterBind");
                LogHolder.logger.a("Processing payload: " + payload);
                // Storage cards in TrackViewHolder3 ignore this payload; only file and folder rows
                // redraw their play indicator.
                if (E10.b(payload, PAYLOAD_PLAY_STATE)) {
                    // Обновляем только элементы TrackViewHolder5 (файлы) и TrackViewHolder4 (папки)
                    if (holder instanceof TrackViewHolder5) {
                        TrackViewHolder5 fileHolder = (TrackViewHolder5) holder;
                        fileHolder.updatePlayState(fileHolder.playIndicator, item.model.playState);
                    }
                    if (holder instanceof TrackViewHolder4) {
                        TrackViewHolder4 folderHolder = (TrackViewHolder4) holder;
                        folderHolder.updatePlayState(folderHolder.playIndicator, item.model.playState);
                    }
                } else if (E10.b(payload, PAYLOAD_PROGRESS)) {
                    // Обновляем только прогресс-бар и текст для облачных хранилищ
                    if (holder instanceof TrackViewHolder3) {
                        TrackViewHolder3 driveHolder = (TrackViewHolder3) holder;

                        // Null counts show "-" here just as in the full bind, while the progress
                        // bar below uses 0 for them.
                        driveHolder.checkedCountView.setText(item.checkedCount != null ? item.checkedCount.toString() : "-");
                        driveHolder.totalCountView.setText(item.totalCount != null ? item.totalCount.toString() : "-");
                        // Обновляем прогресс-бар
                        driveHolder.progressView.setMax(item.totalCount != null ? item.totalCount.intValue() : 0);
                        driveHolder.progressView.setProgress(item.checkedCount != null ? item.checkedCount.intValue() : 0);
                        // Unlike the full bind in h, which clears the label, this path writes the
                        // checked count into it; the visibility of progressView is not changed
                        // here.
                        driveHolder.progressView.setLabelText(item.checkedCount != null ? item.checkedCount.toString() : "");
                        // ... обновляем остальной текст ...
                        driveHolder.statusView.setText(item.statusText != null ? item.statusText : "");
                        // Скрываем или показываем "бегущую строку"
                        // в зависимости от того, активна ли задача.
                        driveHolder.setChecking(item.checking);
                        // Color 0 is passed when the model has no color, matching the full bind.
                        driveHolder.updateCounter(
                                item.model.color != null ? item.model.color : 0,
                                item.checkedCount,
                                item.totalCount
                        );
                    }
                } else if (E10.b(payload, PAYLOAD_SELECTION)) {
                    // Only the branch for the matching holder class runs; BackViewHolder and
                    // EmptyViewHolder get nothing.
                    if (holder instanceof TrackViewHolder5) {
                        ((TrackViewHolder5) holder).setSelectedState(item.getId());
                    }
                    if (holder instanceof TrackViewHolder3) {
                        ((TrackViewHolder3) holder).setSelectedState(item.getId());
                    }
                    if (holder instanceof TrackViewHolder4) {
                        ((TrackViewHolder4) holder).setSelectedState(item.getId());
                    }
                } else {
                    // Any payload not matched above falls through to the same selection refresh.
                    if (holder instanceof TrackViewHolder5) {
                        ((TrackViewHolder5) holder).setSelectedState(item.getId());
                    }
                    if (holder instanceof TrackViewHolder3) {
                        ((TrackViewHolder3) holder).setSelectedState(item.getId());
                    }
                    if (holder instanceof TrackViewHolder4) {
                        ((TrackViewHolder4) holder).setSelectedState(item.getId());
                    }
                }
            }
        }
    }

    @Override
    public final void h(BaseViewHolder holder, int position) {
        // Branches on the holder class that j created rather than on the view type; an
        // EmptyViewHolder matches no branch and stays blank.
        FileListItem item = (FileListItem) s(position);
        if (holder instanceof TrackViewHolder3) {
            TrackViewHolder3 gdHolder = (TrackViewHolder3) holder;
            Context context = gdHolder.adapter.context;

            Integer cloudTypeId = item.model.cloudTypeId;
            // Both conditions are needed: a card with cloudTypeId 8 but another rootId still gets
            // the counter layout below.
            boolean isDeviceStorage = cloudTypeId != null && cloudTypeId == 8 && E10.b(item.model.rootId, "root_DEVICE");
            String nameToShow = item.model.getFileName();
            if (nameToShow == null) {
                // The name falls back to storageName and then to a fixed text, so nameView never
                // receives null here.
                nameToShow = item.model.storageName != null ? item.model.storageName : "Unknown Storage";
            }
            // Устанавливаем имя аккаунта
            gdHolder.nameView.setText(nameToShow);

            // Цвет текста подбирается по яркости фона
            int bgColor = item.model.color != null ? item.model.color : 0;
            // A missing color becomes 0 and always gets black text, whatever us.e returns; any
            // other color gets white text only when us.e gives less than 0.5.
            int textColor = (us.e(bgColor) < 0.5 && bgColor != 0) ? Color.WHITE : Color.BLACK;

            // Применяем цвета к текстовым полям
            gdHolder.nameView.setTextColor(textColor);
            gdHolder.accountView.setTextColor(textColor);
            gdHolder.checkedCountView.setTextColor(textColor);
            gdHolder.totalCountView.setTextColor(textColor);
            gdHolder.statusView.setTextColor(textColor);
            gdHolder.checkingView.setTextColor(textColor);



            // Применяем цвет к фону карточки с альфа-каналом
            gdHolder.backgroundView.setBackgroundColor(bgColor);
            // setBackgroundColor replaces the background with a color drawable, and alpha 80 out
            // of 255 leaves it at about 31 percent opacity, so the card tint stays faint under the
            // text.
            Drawable background = gdHolder.backgroundView.getBackground();
            if (background != null) {
                background.setAlpha(80);
            }
            // --- Иконка в зависимости от типа хранилища ---
            int mCurrentIconRes = R.drawable.ic_database;
            // ic_database is both the default and the icon for 8; a null cloudTypeId or any value
            // other than 6, 9 or 4 keeps it.
            Integer cloudType = item.model.cloudTypeId;
            if (cloudType != null) {
                if (cloudType == 8) {
                    mCurrentIconRes = R.drawable.ic_database;
                } else if (cloudType == 6) {
                    mCurrentIconRes = R.drawable.ic_dropbox;
                } else if (cloudType == 9) {
                    mCurrentIconRes = R.drawable.ic_cloud;
                } else if (cloudType == 4) {
                    mCurrentIconRes = R.drawable.ic_google_drive;
                }
            }


            // The chosen resource is requested through Glide with this holder's context and
            // CenterCropOption.c for iconView.
            Glide.e(context)
                    .q(mCurrentIconRes)
                    .e(CenterCropOption.c)
                    .D(gdHolder.iconView);

            // One holder shows either the device layout or the counter layout, so each branch sets
            // the visibility of every view it uses; leaving out one of these calls would keep a
            // view shown or hidden from an earlier bind of this holder.
            if (isDeviceStorage) {
                // Режим "Устройство": скрываем все элементы проверки
                gdHolder.counterSeparator.setVisibility(View.GONE);
                gdHolder.statusView.setVisibility(View.GONE);
                gdHolder.checkedCountView.setVisibility(View.GONE);
                gdHolder.totalCountView.setVisibility(View.GONE);

                // Прогресс-бар показывает занятое место
                Long free = item.model.getFreeSpace();
                // A null free or total space counts as 0.
                long freeSpace = free != null ? free : 0;
                long totalSpace = item.model.totalSpace != null ? item.model.totalSpace : 0;

                // With no known total the account line and bar are hidden; otherwise the bar shows
                // used space, so 64 GB total with 16 GB free gives max 64 GB and progress 48 GB,
                // both in bytes.
                if (totalSpace > 0) {
                    String freeSpaceStr = formatFileSize(gdHolder.adapter, freeSpace);
                    String totalSpaceStr = formatFileSize(gdHolder.adapter, totalSpace);

                    // Free space then total space, each formatted by formatFileSize, fill the
                    // R.string.space_info template.
                    gdHolder.accountView.setText(context.getString(R.string.space_info, freeSpaceStr, totalSpaceStr));
                    gdHolder.accountView.setVisibility(View.VISIBLE);

                    gdHolder.progressView.setMax((float) totalSpace);
                    gdHolder.progressView.setProgress((float) totalSpace - freeSpace);
                    gdHolder.progressView.getHighlightView().setColor(context.getColor(R.color.blue));
                    gdHolder.progressView.setLabelText(""); // Текст не нужен
                    gdHolder.progressView.setVisibility(View.VISIBLE);
                } else {
                    gdHolder.accountView.setVisibility(View.GONE);
                    gdHolder.progressView.setVisibility(View.GONE);
                }

            } else {

                // An empty or missing account name hides the account line instead of leaving a
                // blank row.
                String accountName = item.model.accountName != null ? item.model.accountName : "";
                gdHolder.accountView.setText(accountName);
                gdHolder.accountView.setVisibility(accountName.length() > 0 ? View.VISIBLE : View.GONE);
                gdHolder.checkedCountView.setVisibility(View.VISIBLE);
                gdHolder.totalCountView.setVisibility(View.VISIBLE);
                gdHolder.statusView.setVisibility(View.VISIBLE);
                // Обновляем текст детектированных файлов
                gdHolder.checkedCountView.setText(item.checkedCount != null ? item.checkedCount.toString() : "-");
                // Обновляем текст "Все"
                gdHolder.totalCountView.setText(item.totalCount != null ? item.totalCount.toString() : "-");
                // Обновляем текст в бегущей строке
                gdHolder.statusView.setText(item.statusText != null ? item.statusText : "");

                // Настраиваем прогресс-бар
                gdHolder.progressView.setMax(item.totalCount != null ? item.totalCount.intValue() : 0);
                // Max comes from totalCount and progress from checkedCount, each 0 when null; 3
                // checked of 10 total sets progress 3 against max 10.
                gdHolder.progressView.setProgress(item.checkedCount != null ? item.checkedCount.intValue() : 0);
                gdHolder.progressView.setLabelText(""); // Можно оставить пустым
                // Вызываем метод обновления счетчика
                gdHolder.updateCounter(
                        item.model.color != null ? item.model.color : 0,
                        item.checkedCount,
                        item.totalCount
                );
                // Скрываем или показываем "бегущую строку"
                // в зависимости от того, активна ли задача.
                gdHolder.setChecking(item.checking);

                // The bar stays shown while a check runs or when totalCount is above 0; totalCount
                // 0 or null with no check running hides it.
                boolean isCheckingOrHasFiles = (item.totalCount != null && item.totalCount > 0) || item.checking;
                gdHolder.progressView.setVisibility(isCheckingOrHasFiles ? View.VISIBLE : View.GONE);
            }
            // 3. Обработчики нажатий
            DriveClickListener listener = new DriveClickListener(gdHolder, gdHolder.adapter, 0);

            // New DriveClickListener objects are made on every bind; mode 0 goes on cardView and
            // mode 1 on menuButton, each holding this holder and its adapter.
            gdHolder.cardView.setOnClickListener(listener);

            // Нажатие на три точки
            gdHolder.menuButton.setOnClickListener(new DriveClickListener(gdHolder, gdHolder.adapter, 1));

            // Selection state is applied last, the same call the PAYLOAD_SELECTION path in i
            // makes, so both paths end in the same state.
            gdHolder.setSelectedState(item.getId());

        } else if (holder instanceof TrackViewHolder5) {
            TrackViewHolder5 fileHolder = (TrackViewHolder5) holder;
            Context context = fileHolder.adapter.context;

            // Folders get two title lines, every other row one.
            if (E10.b(item.model.getFileKind(), "DIR")) {
                fileHolder.titleView.setMaxLines(2);
            } else {
                fileHolder.titleView.setMaxLines(1);
            }

            // 1. Устанавливаем Title (primary) и Artist (secondary) с учетом разных режимов
            String title = item.model.title;
            // When MainActivity.showFileNames is on, tags are ignored even if present and the file
            // name is shown.
            if (title != null && !MainActivity.showFileNames) {
                // Тег найден, показываем его.
                fileHolder.titleView.setText(title);
                fileHolder.subtitleView.setText(item.model.artist != null ? item.model.artist : "");
            } else {
                // Тега нет или он отключен, используем имя файла.
                String filename = item.model.getFileName();
                fileHolder.titleView.setText(filename != null ? filename : "Unknown");

                if (E10.b(item.model.getFileKind(), "DIR")) {
                    Integer folderCount = item.model.folderCount;
                    Integer fileCount = item.model.trackCount;

                    // The counts line is built only when both counts are known; 2 folders and 0
                    // tracks shows just the folder text, and 0 and 0 shows R.string.folder_empty.
                    if (folderCount != null && fileCount != null) {
                        String folderText = context.getResources().getQuantityString(R.plurals.number_of_folders, folderCount, folderCount);
                        String fileText = context.getResources().getQuantityString(R.plurals.number_of_tracks, fileCount, fileCount);

                        String artistText;
                        if (folderCount > 0 && fileCount > 0) {
                            artistText = folderText + ", " + fileText;
                        } else if (folderCount > 0) {
                            artistText = folderText;
                        } else if (fileCount > 0) {
                            artistText = fileText;
                        } else {
                            // Папка пуста
                            artistText = context.getString(R.string.folder_empty);
                        }
                        fileHolder.subtitleView.setText(artistText);
                    } else {
                        fileHolder.subtitleView.setText("");
                    }
                } else {
                    fileHolder.subtitleView.setText(""); // Для файлов поле пустое
                }
            }

            // Показываем/скрываем подпись в зависимости от того, есть ли в ней текст
            fileHolder.subtitleView.setVisibility(fileHolder.subtitleView.getText().length() > 0 ? View.VISIBLE : View.GONE);

            // 2. СБРАСЫВАЕМ И УСТАНАВЛИВАЕМ НОВЫЕ СТИЛИ
            fileHolder.titleView.setTypeface(Typeface.SANS_SERIF);
            // Typeface and size are set on every bind so values from an earlier item do not carry
            // over; folders use 18 sp and other rows 16 sp.
            fileHolder.titleView.setTextSize(E10.b(item.model.getFileKind(), "DIR") ? 18 : 16);

            // 3. Устанавливаем Номер трека

            boolean shouldShowTrackNumber = item.model.trackNumber != null &&
                    !MainActivity.showFileNames &&
                    !E10.b(item.model.getFileKind(), "DIR");

            // The track number shows only in tag mode for non-folders with a known number, so
            // trackNumber 7 prints "7."; otherwise the view is hidden and its text cleared.
            fileHolder.trackNumberView.setVisibility(shouldShowTrackNumber ? View.VISIBLE : View.GONE);
            fileHolder.trackNumberView.setText(fileHolder.trackNumberView.getVisibility() == View.VISIBLE ? item.model.trackNumber + "." : "");


            String main_file_kind = item.model.getMainFileKind();


            // The badge follows the main kind: "RANGE" shows gray "index", "CUE" shows light blue
            // "cue", and any other kind hides it.
            if (E10.b(main_file_kind, "RANGE")) {

                fileHolder.badgeView.setVisibility(View.VISIBLE);
                // The color is skipped when the adapter has no context, leaving the badge's
                // previous text color.
                if (context != null) {
                    fileHolder.badgeView.setTextColor(context.getColor(R.color.colorGray));
                }
                fileHolder.badgeView.setText("index");

            } else if (E10.b(main_file_kind, "CUE")) {

                fileHolder.badgeView.setVisibility(View.VISIBLE);
                if (context != null) {
                    fileHolder.badgeView.setTextColor(context.getColor(R.color.lightblue));
                }
                fileHolder.badgeView.setText("cue");

            } else {
                fileHolder.badgeView.setVisibility(View.GONE);
            }


            // Настройка TextView длительности
            int isDurationVisible = (item.model.duration != null &&
                    item.model.duration.length() != 0)
                    ? View.VISIBLE : View.INVISIBLE;
            // INVISIBLE rather than GONE keeps the duration's space in the row when there is no
            // duration.
            fileHolder.durationView.setVisibility(isDurationVisible);

            fileHolder.durationView.setText(item.model.duration != null ? item.model.duration : "");

            // 5. Настройка элементов качества
            // Показываем значок качества при sample_rate > 48000
            if (item.model.sampleRate != null && item.model.sampleRate > 48000) {
                // The quality badge appears only above 48000, so 96000 shows it and 48000 does
                // not; a null sampleRate hides it.
                fileHolder.qualityView.setVisibility(View.VISIBLE);
            } else {
                fileHolder.qualityView.setVisibility(View.GONE);
            }
            // 6. Загрузка обложки
            String fileKind2 = item.model.getFileKind();
            // A null kind is mapped to "" before the switch, because switching on a null String
            // throws NullPointerException; it then lands in default.
            switch (fileKind2 == null ? "" : fileKind2) {
                case "FILE":
                case "RANGE":
                case "CUE":
                    String coverPath = item.model.coverPath;
                    String albumId = item.model.albumId;
                    // A cover path is used only if it is longer than one character and not "n";
                    // "n" or a one-character path also misses the MediaStore branch, which needs
                    // an empty path, and ends at the placeholder.
                    if (coverPath != null && coverPath.length() != 0 && coverPath.length() > 1 && !coverPath.equals("n")) {
                        LogHolder.logger.h("GlideLoad");
                        LogHolder.logger.a("Loading from URL: " + coverPath);

                        Glide.e(context)
                                .i()
                                .H(coverPath)
                                .a(CoverOptions.x())
                                .l(R.drawable.note1)
                                .g(R.drawable.note1)

                                .e(CenterCropOption.b)
                                .I(DimensionUtil.b(300))
                                .D(fileHolder.coverView);

                    } else if (item.model.cloudTypeId != null && item.model.cloudTypeId == FileBrowserFragment.deviceType && (coverPath == null || coverPath.length() == 0) && (albumId != null && albumId.length() != 0)) {
                        LogHolder.logger.h("GlideLoad");
                        LogHolder.logger.a("Loading from MediaStore, Album ID: " + albumId);

                        Uri imageUri = Uri.withAppendedPath(
                                Uri.parse("content://media/external/audio/albumart"),
                                albumId
                        );
                        Glide.e(context)
                                .i()
                                .F(imageUri)
                                .a(CoverOptions.x())
                                .l(R.drawable.note1)
                                .g(R.drawable.note1)
                                .e(CenterCropOption.b)
                                .r(false)
                                .I(DimensionUtil.b(300))
                                .E(new GlideImageListener(2, imageUri))
                                .D(fileHolder.coverView);

                    } else {
                        // Every other file, range or cue row, including a non-device item with no
                        // cover, loads the note1 drawable.
                        LogHolder.logger.h("GlideLoad");
                        LogHolder.logger.a("Loading default placeholder for " + item.model.getFileName());

                        Glide.e(context)
                                .q(R.drawable.note1)
                                .a(CoverOptions.x())
                                .D(fileHolder.coverView);
                    }

                    break;

                case "DIR":

                    int iconId = R.drawable.album_icon4_2;
                    // A null directoryType skips the switch, because a switch on a null enum throws
                    // NullPointerException. Every type except ALBUM keeps album_icon4_2.
                    if (item.model.directoryType != null) switch (item.model.directoryType) {
                        case ALBUM:
                            iconId = R.drawable.album_icon4_1;
                            break;

                    }
                    // Unlike the file cases, folder rows in this holder never read coverPath; only
                    // the icon resource is loaded.
                    Glide.e(context)
                            .q(iconId)
                            .e(CenterCropOption.b)
                            .g(R.drawable.note1)
                            .D(fileHolder.coverView);
                    break;

                default:

                    // A kind other than FILE, RANGE, CUE or DIR, including null, logs a warning
                    // and gets the note1 image.
                    LogHolder.logger.h("GlideLoad");
                    LogHolder.logger.k("Unknown file_kind '" + item.model.getFileKind() + "', loading default.");
                    Glide.e(context)
                            .q(R.drawable.note1)
                            .a(CoverOptions.x())
                            .D(fileHolder.coverView);
                    break;
            }

            // Play state, listeners and selection are applied again on every full bind.
            fileHolder.updatePlayState(fileHolder.playIndicator, item.model.playState);
            // FileClickListener mode 0 goes on the view in field a and mode 1 on menuButton.
            FileClickListener listener = new FileClickListener(fileHolder, fileHolder.adapter, 0);
            fileHolder.a.setOnClickListener(listener);
            // Нажатие на три точки
            fileHolder.menuButton.setOnClickListener(new FileClickListener(fileHolder, fileHolder.adapter, 1));
            fileHolder.setSelectedState(item.getId());

            int highlightColor = context.getColor(R.color.color1);

            // For folders the title set above is replaced by a styled file name, so a folder in
            // this holder always shows its file name even in tag mode, and this styling does not
            // depend on MainActivity.highlightFolderNames.
            if (E10.b(item.model.getFileKind(), "DIR")) {
                String filename = item.model.getFileName();

                if (filename == null) filename = "Unknown Folder";

                android.text.SpannableStringBuilder span = new android.text.SpannableStringBuilder(filename);

                // 1. Выделяем исполнителя
                String artist = item.model.artist;
                // Artist text is colored with color1 and made bold only when it passes the vW0
                // checks against the file name; the album below gets the color only.
                if (artist != null && !vW0.D0(artist) && vW0.t0(filename, artist, true)) {
                    TrackViewHolder5.highlight(span, filename, artist, new ForegroundColorSpan(highlightColor), new StyleSpan(Typeface.BOLD));
                }

                // 2. Выделяем альбом
                String album = item.model.album;
                if (album != null && !vW0.D0(album) && vW0.t0(filename, album, true)) {
                    TrackViewHolder5.highlight(span, filename, album, new ForegroundColorSpan(highlightColor));
                }

                // 3. Выделяем год - ищем его по регулярному выражению
                String yearStr = null;
                // Only the first YearPattern match is used, taking group 1; every later copy of
                // that same text is styled too, so in "1999 - Album (1999)" both years turn light
                // blue.
                java.util.regex.Matcher matcher = YearPattern.pattern.matcher(filename);
                if (matcher.find()) {
                    yearStr = matcher.group(1);
                }

                if (yearStr != null) {
                    // Используем indexOf для поиска всех вхождений года
                    int searchStart = 0;
                    // The search resumes at the end of each hit, so no stretch of text is styled
                    // twice.
                    while (searchStart < filename.length()) {
                        int idx = filename.indexOf(yearStr, searchStart);
                        if (idx == -1) break;

                        int end = idx + yearStr.length();
                        try {

                            span.setSpan(new StyleSpan(Typeface.NORMAL), idx, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            span.setSpan(new ForegroundColorSpan(context.getColor(R.color.lightblue)), idx, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (IndexOutOfBoundsException e) {
                            // A span error is logged and the loop still moves on to the next
                            // occurrence.
                            LogHolder.logger.h("AdapterBind");
                            LogHolder.logger.d(e, "Error applying year span in '" + filename + "' for year '" + yearStr + "' at " + idx);
                        }
                        searchStart = end;
                    }
                }

                // Passing the builder to setText keeps its spans on the title.
                fileHolder.titleView.setText(span);
            }
        } else if (holder instanceof TrackViewHolder4) {
            TrackViewHolder4 folderHolder = (TrackViewHolder4) holder;
            Context context = folderHolder.adapter.context;

            // The raw file name is set first; when highlightFolderNames is on and the item is a
            // DIR it is replaced with the styled version below.
            String folderName = item.model.getFileName();
            folderHolder.nameView.setText(folderName);

            // Считываем значения
            Integer folderCount = item.model.folderCount;
            Integer fileCount = item.model.trackCount;

            // Обрабатываем значения null
            int finalFolderCount = folderCount != null ? folderCount : 0;
            // Null counts become 0 here, unlike the file row, which leaves the subtitle blank, so
            // this line always has both parts; null and 3 give the plural texts for 0 and 3 joined
            // by a comma.
            int finalFileCount = fileCount != null ? fileCount : 0;

            // Формируем и собираем финальную строку
            String folderText = context.getResources().getQuantityString(R.plurals.number_of_folders, finalFolderCount, finalFolderCount);
            String fileText = context.getResources().getQuantityString(R.plurals.number_of_tracks, finalFileCount, finalFileCount);

            String sb = folderText + ", " + fileText;


            folderHolder.infoView.setText(sb);
            int iconId = R.drawable.album_icon4_2; // Стандартная иконка
            DirectoryType dirType = item.model.directoryType;
            // ALBUM gets album_icon3 here, a different resource than the album_icon4_1 the file
            // row uses.
            if (dirType == DirectoryType.ALBUM) {
                iconId = R.drawable.album_icon3;
            }
            folderHolder.iconView.setImageResource(iconId);
            String artCoverPath = item.model.coverPath;
            boolean isArtCoverPathEmpty = (artCoverPath == null || artCoverPath.length() == 0);
            // Before any new cover load, coverView is handed to the Glide request manager wrapped
            // in CoverClearTarget; this runs even when the cover ends up hidden.
            Glide.c(context).c(context).n(new CoverClearTarget(folderHolder.coverView));

            // A cover needs a non-empty path other than "n" and MainActivity.showFolderCovers on;
            // in every other case coverView is hidden.
            if (!isArtCoverPathEmpty && !artCoverPath.equals("n")) {
                if (MainActivity.showFolderCovers == true) {
                    folderHolder.coverView.setVisibility(View.VISIBLE);

                    // Путь из одних цифр - id обложки в MediaStore, иначе путь к файлу
                    int s = 0;
                    Object fileOrUri = null;
                    while (true) {
                        if (s >= artCoverPath.length()) {
                            // Строка состоит только из цифр
                            fileOrUri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), artCoverPath);
                            break;
                        } else if (!Character.isDigit(artCoverPath.charAt(s))) {
                            // В строке есть не только цифры
                            fileOrUri = new File(artCoverPath);
                            break;
                        } else {
                            s++;
                        }
                    }


                    // The File or Uri goes into the request, which gets CircleCropTransform and
                    // CenterCropOption.b before loading into coverView.
                    ImageRequest fileRequest = Glide.c(context).c(context).i().H(fileOrUri);

                    ((GlideRequestBuilder) ((GlideRequestBuilder) fileRequest.t(new CircleCropTransform())).e(CenterCropOption.b))
                            .D(folderHolder.coverView);

                } else {
                    folderHolder.coverView.setVisibility(View.GONE);
                }
            } else {
                folderHolder.coverView.setVisibility(View.GONE);
            }

            folderHolder.updatePlayState(folderHolder.playIndicator, item.model.playState);
            // DirectoryClickListener takes the item itself rather than the holder; mode 0 goes on
            // the view in field a, mode 1 on menuButton.
            DirectoryClickListener listener = new DirectoryClickListener(folderHolder.adapter, item, 0);
            folderHolder.a.setOnClickListener(listener);
            // Нажатие на три точки
            folderHolder.menuButton.setOnClickListener(new DirectoryClickListener(folderHolder.adapter, item, 1));
            folderHolder.setSelectedState(item.getId());

            int highlightColor2 = context.getColor(R.color.color1);

            // Unlike the file row, this styling runs only when MainActivity.highlightFolderNames
            // is on; artist, album and year are handled the same way as there.
            if (E10.b(item.model.getFileKind(), "DIR") && MainActivity.highlightFolderNames == true) {
                String filename2 = item.model.getFileName();

                if (filename2 == null) filename2 = "Unknown Folder";

                android.text.SpannableStringBuilder span2 = new android.text.SpannableStringBuilder(filename2);

                // 1. Выделяем исполнителя
                String artist2 = item.model.artist;
                if (artist2 != null && !vW0.D0(artist2) && vW0.t0(filename2, artist2, true)) {
                    TrackViewHolder4.highlight(span2, filename2, artist2, new ForegroundColorSpan(highlightColor2), new StyleSpan(Typeface.BOLD));
                }

                // 2. Выделяем альбом
                String album2 = item.model.album;
                if (album2 != null && !vW0.D0(album2) && vW0.t0(filename2, album2, true)) {
                    TrackViewHolder4.highlight(span2, filename2, album2, new ForegroundColorSpan(highlightColor2));
                }

                // 3. Выделяем год - ищем его по регулярному выражению
                String yearStr = null;
                java.util.regex.Matcher matcher = YearPattern.pattern.matcher(filename2);
                if (matcher.find()) {
                    yearStr = matcher.group(1);
                }

                if (yearStr != null) {
                    // Используем indexOf для поиска всех вхождений года
                    int searchStart = 0;
                    while (searchStart < filename2.length()) {
                        int idx = filename2.indexOf(yearStr, searchStart);
                        if (idx == -1) break;

                        int end = idx + yearStr.length();
                        try {

                            span2.setSpan(new StyleSpan(Typeface.NORMAL), idx, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            span2.setSpan(new ForegroundColorSpan(context.getColor(R.color.lightblue)), idx, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (IndexOutOfBoundsException e) {
                            LogHolder.logger.h("AdapterBind");
                            LogHolder.logger.d(e, "Error applying year span in '" + filename2 + "' for year '" + yearStr + "' at " + idx);
                        }
                        // Moving past each hit ends the loop once no further copy of yearStr is
                        // found.
                        searchStart = end;
                    }
                }

                folderHolder.nameView.setText(span2);
            }
        } else if (holder instanceof BackViewHolder) {
            BackViewHolder backHolder = (BackViewHolder) holder;

            backHolder.iconView.setImageResource(R.drawable.return_w);

            // A fresh ClickHandler2 built from 9 and backHolder.owner is attached on every bind.
            ClickHandler2 listener = new ClickHandler2(9, backHolder.owner);
            backHolder.a.setOnClickListener(listener);

            // The activated state is cleared so the back row never shows as activated, whatever
            // state this view held before.
            backHolder.a.setActivated(false);

        }


    }


    // --- ЭТОТ МЕТОД РИСУЕТ НУЖНЫЙ ВИД В НУЖНОМ МЕСТЕ ---
    @Override
    public final BaseViewHolder j(int viewType, ViewGroup parent) {
        // Views are inflated against the parent with attachToRoot false, so they get the parent's
        // layout params but are not attached here.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // 0 and 2 share the file row; 2 comes from d for a "DRIVE" item with a null
            // cloudTypeId.
            case VIEW_TYPE_FILE:
            case 2:
                return new TrackViewHolder5(this, inflater.inflate(R.layout.rv_file_list_item, parent, false));
            case VIEW_TYPE_DIRECTORY:
                return new TrackViewHolder4(this, inflater.inflate(R.layout.directory_list_item, parent, false));
            case VIEW_TYPE_BACK:
                return new BackViewHolder(this, inflater.inflate(R.layout.rv_back_list_item, parent, false));
            // The storage types share one card layout and holder; h picks the icon and the device
            // or counter mode per item from cloudTypeId and rootId.
            case VIEW_TYPE_GOOGLE_DRIVE:
            case VIEW_TYPE_DROPBOX:
            case VIEW_TYPE_DEVICE:
            case VIEW_TYPE_WEBDAV:
                // Общая разметка для всех хранилищ
                View dummyViewDrive = inflater.inflate(R.layout.google_drtive_list_item1, parent, false);
                return new TrackViewHolder3(this, dummyViewDrive);
            // RANGE and CUE reuse the file row layout and TrackViewHolder5, so h binds them in the
            // file branch and shows their badge.
            case VIEW_TYPE_RANGE:
            case VIEW_TYPE_CUE:
                View dummyViewRange = inflater.inflate(R.layout.rv_file_list_item, parent, false);
                return new TrackViewHolder5(this, dummyViewRange);

            // Any other type, such as VIEW_TYPE_EMPTY or a cloudTypeId with no case, gets a bare
            // View in an EmptyViewHolder, which h leaves unbound.
            default:
                return new EmptyViewHolder(new View(parent.getContext()));
        }
    }


    /**
     * Picks the largest 1024-based unit not above the size: digitGroups is the floor of log base
     * 1024, so 1536 bytes gives 1.058, floored to 1, and 1536 / 1024 prints "1.5 KB" with the
     * default locale's decimal sign, while 500 gives "500.0 B".
     */
    public static final String formatFileSize(FileAdapter adapter, long sizeInBytes) {
        // Zero and negative sizes return "0 B" before the logarithm, where log10 would give minus
        // infinity or NaN.
        if (sizeInBytes <= 0) return "0 B";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(sizeInBytes) / Math.log10(1024));
        return String.format(Locale.getDefault(), "%.1f %s", sizeInBytes / Math.pow(1024, digitGroups), units[digitGroups]);
    }


}
