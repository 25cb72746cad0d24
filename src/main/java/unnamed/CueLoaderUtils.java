/*
 * Gathers many unrelated small implementations behind one class; the variant field picks a branch
 * only in createColor. Two methods carry real logic. buildFlexibleTypeArguments and
 * mapFlexibleType call each other to walk a type and its arguments depth-first, giving each node a
 * position number that typeLookup maps to qualifiers; each call reports how many positions its
 * subtree used, so the next sibling starts at the right number. parseCueStream reads a CUE sheet
 * into memory once, decodes it with each charset in turn and returns the first parse that
 * validateCueSheet accepts. The other methods are short adapters over buffers, file descriptors,
 * preferences and scale bounds, and several are fixed no-ops.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.beer.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class CueLoaderUtils implements ExecutorSupplier, ReadyCheck, TypeProvider, ColorFactory, TransformFactory, CacheResolver, LifecycleHandler, SourceFactory,
        ClassReader, Resolver, ResourceTransformer, SummaryProvider, OverflowCheck, Acceptor, ExceptionRethrower, Clearable, LatencyProvider {
    public static CueLoaderUtils instance;
    /**
     * Read only by createColor, where 14 takes its own branch and every other value takes the
     * default.
     */
    public final int variant;

    public CueLoaderUtils(int i) {
        this.variant = i;
    }

    /**
     * The settings argument is ignored; variant is fixed at 6, which createColor treats as the
     * default branch.
     */
    public CueLoaderUtils(Settings settings) {
        this.variant = 6;
    }

    /**
     * All three arguments are ignored and variant is fixed at 7, again the default branch of
     * createColor.
     */
    public CueLoaderUtils(int i, ParamsSnapshot paramsSnapshot, ArrayImmutableList arrayImmutableList) {
        this.variant = 7;
    }

    @Override
    public final void onReset(Hint hint) {
    }

    @Override
    public final int getLatency(long value) {
        return 0;
    }

    @Override
    public final boolean test(Object obj) {
        return false;
    }

    /**
     * Returns the rebuilt type, or null when nothing changed, together with subtreeSize: the
     * positions used by this node and all of its arguments. Example: a type with two plain
     * arguments that have no arguments of their own starts its arguments at index+1. Each argument
     * hits the early return and uses one position, so position goes index+1, index+2, index+3 and
     * subtreeSize is 3. needsWrapping tells mapFlexibleType to wrap the result in an enhancement.
     */
    public static FlexibleArgs buildFlexibleTypeArguments(SimpleType simpleType, NodeLookup typeLookup, int index, Flexibility flexibility, boolean marked, boolean skipMarkedArguments) {
        ClassifierDescriptor defs;
        Boolean flexibleType;
        Flexibility inflexible = Flexibility.INFLEXIBLE;
        // Mode 0 applies only when skipping is requested and the enclosing bounded type is marked.
        // Its arguments are then left untouched and use no positions.
        int argumentMode = (skipMarkedArguments && marked) ? 0 : 1;
        // An inflexible type with no arguments is a leaf: it uses one position and is never
        // changed.
        if (!(flexibility != inflexible) && simpleType.getArguments().isEmpty()) {
            return new FlexibleArgs(null, 1, false);
        }
        ClassifierDescriptor declarationDescriptor = simpleType.getTypeConstructor().getDeclarationDescriptor();
        // Without a declaration descriptor nothing can be mapped. The node reports one position
        // and its arguments' positions are not counted.
        if (declarationDescriptor == null) {
            return new FlexibleArgs(null, 1, false);
        }
        // The schema node at this position supplies mutability, qualifier, wrapped and propagated,
        // all of which are read below.
        SchemaNode invoke = (SchemaNode) typeLookup.invoke(Integer.valueOf(index));
        CompositeAnnotations nullabilityAnnotations = AnnotationSets.NULLABILITY_ANNOTATIONS;
        // Swap a collection class for its read-only or mutable counterpart where the bound asks for it.
        mapping: {
            if (flexibility != inflexible && declarationDescriptor instanceof ClassDescriptor) {
                // A read-only lower bound is looked up in READ_ONLY_TO_MUTABLE. A key that is
                // present but maps to null is rejected with an exception.
                if (invoke.mutability == Mutability.READ_ONLY && flexibility == Flexibility.FLEXIBLE_LOWER) {
                    ClassDescriptor classDescriptor = (ClassDescriptor) declarationDescriptor;
                    String str = CollectionMapping.PACKAGE_NAME;
                    HashMap hashMap = CollectionMapping.READ_ONLY_TO_MUTABLE;
                    FqName classId = ClassIdUtil.getClassId(classDescriptor);
                    if (hashMap.containsKey(classId)) {
                        Filter2 filter2 = (Filter2) hashMap.get(ClassIdUtil.getClassId(classDescriptor));
                        if (filter2 == null) {
                            throw new IllegalArgumentException("Given class " + classDescriptor + " is not a mutable collection");
                        }
                        defs = BuiltInsAccess.getBuiltIns(classDescriptor).getMutableCounterpart(filter2);
                        break mapping;
                    }
                }
                // A mutable upper bound is converted only when its class ID is in
                // MUTABLE_CLASS_IDS. In every other case defs stays null and the original
                // constructor is kept.
                if (invoke.mutability == Mutability.MUTABLE && flexibility == Flexibility.FLEXIBLE_UPPER) {
                    ClassDescriptor classDescriptor2 = (ClassDescriptor) declarationDescriptor;
                    String str2 = CollectionMapping.PACKAGE_NAME;
                    FqName classId2 = ClassIdUtil.getClassId(classDescriptor2);
                    if (CollectionMapping.MUTABLE_CLASS_IDS.containsKey(classId2)) {
                        defs = PlatformConverters.toMutableClass(classDescriptor2);
                    } else {
                        defs = null;
                    }
                } else {
                    defs = null;
                }
            } else {
                defs = null;
            }
        }
        // Nullability is forced only on the bounds of a flexible type. Qualifier case 1 gives
        // nullable, case 2 gives not-null, and no qualifier or any other case gives null, which
        // keeps the type's own mark.
        if (flexibility == inflexible) {
            flexibleType = null;
        } else {
            TypeQualifier typeQualifier = invoke.qualifier;
            int qualifierCase = typeQualifier == null ? -1 : SwitchMappings.qualifierOrdinals[typeQualifier.ordinal()];
            flexibleType = qualifierCase == 1 ? Boolean.TRUE : qualifierCase == 2 ? Boolean.FALSE : null;
        }
        // Falls back to the original constructor when no counterpart was found.
        TypeConstructor typeConstructor = defs != null ? defs.getTypeConstructor() : null;
        if (typeConstructor == null) {
            typeConstructor = simpleType.getTypeConstructor();
        }
        Intrinsics.checkNotNull(typeConstructor);
        int position = index + 1;
        Iterable iterable = (Iterable) simpleType.getArguments();
        List parameters = typeConstructor.getParameters();
        Intrinsics.checkNotNullExpressionValue(parameters, "getParameters(...)");
        Iterable iterable2 = (Iterable) parameters;
        Iterator it = iterable.iterator();
        Iterator it2 = iterable2.iterator();
        // Arguments are paired with the constructor's parameters and the walk stops at the shorter
        // list. An unknown size counts as 10 when the list's capacity is chosen.
        ArrayList arrayList = new ArrayList(Math.min(CollectionSizes.sizeOrDefault(iterable, 10), CollectionSizes.sizeOrDefault(iterable2, 10)));
        while (it.hasNext() && it2.hasNext()) {
            TypeProjection typeProjection = (TypeProjection) it.next();
            TypeParameterDescriptor typeParameterDescriptor = (TypeParameterDescriptor) it2.next();
            ObjectHolder objectHolder;
            if (argumentMode == 0) {
                objectHolder = new ObjectHolder(0, 10, null);
            } else if (!typeProjection.isStarProjection()) {
                // Recursion returns both the mapped argument and the positions its whole subtree
                // used.
                objectHolder = mapFlexibleType(typeProjection.getType().unwrap(), typeLookup, position, skipMarkedArguments);
            } else if (((SchemaNode) typeLookup.invoke(Integer.valueOf(position))).qualifier == TypeQualifier.FORCE_FLEXIBILITY) {
                UnwrappedType unwrapped = typeProjection.getType().unwrap();
                objectHolder = new ObjectHolder(1, 10, TypeCreation.flexibleTypeOf(TypeBounds.lowerBound(unwrapped).markNullable(false), TypeBounds.upperBound(unwrapped).markNullable(true)));
            } else {
                objectHolder = new ObjectHolder(1, 10, null);
            }
            int nextPosition = position + objectHolder.index;
            UnwrappedType unwrappedType = (UnwrappedType) objectHolder.payload;
            // A mapped argument keeps its projection kind and parameter. An unmapped one is
            // rebuilt against the new parameter only when the constructor was swapped, and a star
            // stays a star. Otherwise the entry is null, meaning unchanged.
            BaseProjection enhancedProjection = unwrappedType != null ? SharedFactories.createTypeProjection(unwrappedType, typeProjection.getProjectionKind(), typeParameterDescriptor) : defs == null ? null : !typeProjection.isStarProjection() ? SharedFactories.createTypeProjection(typeProjection.getType(), typeProjection.getProjectionKind(), typeParameterDescriptor) : TypeUtils.createStarProjection(typeParameterDescriptor);
            arrayList.add(enhancedProjection);
            position = nextPosition;
        }
        int subtreeSize = position - index;
        check: {
            // When the constructor and nullability are unchanged and every argument entry is null,
            // no type is built. subtreeSize is still returned so the caller skips these positions.
            if (defs == null && flexibleType == null) {
                if (!arrayList.isEmpty()) {
                    Iterator it3 = arrayList.iterator();
                    while (it3.hasNext()) {
                        if (((TypeProjection) it3.next()) != null) {
                            break check;
                        }
                    }
                }
                return new FlexibleArgs(null, subtreeSize, false);
            }
        }
        Annotations annotations = simpleType.getAnnotations();
        CompositeAnnotations flexibleAnnotations = AnnotationSets.FLEXIBLE_ANNOTATIONS;
        // Flexible-type annotations are added only when the constructor was swapped. Nullability
        // annotations are added only when nullability was forced.
        if (!(defs != null)) {
            flexibleAnnotations = null;
        }
        CompositeAnnotations compositeAnnotations = flexibleType != null ? nullabilityAnnotations : null;
        ArrayList asList = ArrayLists.asList(new Annotations[]{annotations, flexibleAnnotations, compositeAnnotations});
        int size = asList.size();
        if (size == 0) {
            throw new IllegalStateException("At least one Annotations object expected");
        }
        // A single entry is used as is; several entries are flattened into one
        // CompositeAnnotations.
        TypeAttributeSet attributes = TypeBounds.toAttributes(size != 1 ? new CompositeAnnotations(1, ListOps.flatten(asList)) : (Annotations) ListOps.getSingle(asList));
        Iterable iterable3 = (Iterable) simpleType.getArguments();
        Iterator it4 = arrayList.iterator();
        Iterator it5 = iterable3.iterator();
        ArrayList arrayList2 = new ArrayList(Math.min(CollectionSizes.sizeOrDefault(arrayList, 10), CollectionSizes.sizeOrDefault(iterable3, 10)));
        while (it4.hasNext() && it5.hasNext()) {
            TypeProjection typeProjection2 = (TypeProjection) it4.next();
            TypeProjection typeProjection3 = (TypeProjection) it5.next();
            // A null entry means the argument was unchanged, so the original projection is put
            // back.
            if (typeProjection2 == null) {
                typeProjection2 = typeProjection3;
            }
            arrayList2.add(typeProjection2);
        }
        SimpleType createSimpleType = TypeCreation.createSimpleType(attributes, typeConstructor, arrayList2, flexibleType != null ? flexibleType.booleanValue() : simpleType.isMarkedNullable());
        // The node's wrapped flag wraps the finished type after its nullability is set.
        if (invoke.wrapped) {
            createSimpleType = new WrappedSimpleType(createSimpleType);
        }
        // Wrapping is requested only when nullability was forced and the node is marked
        // propagated.
        return new FlexibleArgs(createSimpleType, subtreeSize, flexibleType != null && invoke.propagated);
    }

    /**
     * Returns an ObjectHolder whose first field is the number of positions used and whose payload
     * is the enhanced type, or null when the type is unchanged. Skipped types use one position.
     */
    public static ObjectHolder mapFlexibleType(UnwrappedType type, NodeLookup typeLookup, int index, boolean skipMarkedArguments) {
        UnwrappedType enhanced = null;
        if (TypeChecks.shouldSkip(type)) {
            return new ObjectHolder(1, 10, null);
        }
        ObjectHolder objectHolder;
        if (type instanceof BoundedType) {
            boolean marked = type instanceof MarkedBoundedType;
            BoundedType boundedType = (BoundedType) type;
            // Both bounds are mapped at the same index. Only the lower bound's subtree size is
            // reported, so both bounds are taken to span the same positions.
            FlexibleArgs lowerArgs = buildFlexibleTypeArguments(boundedType.lowerBound, typeLookup, index, Flexibility.FLEXIBLE_LOWER, marked, skipMarkedArguments);
            FlexibleArgs upperArgs = buildFlexibleTypeArguments(boundedType.upperBound, typeLookup, index, Flexibility.FLEXIBLE_UPPER, marked, skipMarkedArguments);
            SimpleType upperResult = (SimpleType) upperArgs.type;
            SimpleType lowerResult = (SimpleType) lowerArgs.type;
            if (lowerResult != null || upperResult != null) {
                // Without wrapping, the flexible or marked type is rebuilt from whichever bounds
                // changed plus the originals.
                if (!lowerArgs.needsWrapping && !upperArgs.needsWrapping) {
                    SimpleType lower = lowerResult == null ? boundedType.lowerBound : lowerResult;
                    SimpleType upper = upperResult == null ? boundedType.upperBound : upperResult;
                    if (marked) {
                        enhanced = new MarkedBoundedType(lower, upper);
                    } else {
                        enhanced = TypeCreation.flexibleTypeOf(lower, upper);
                    }
                } else {
                    UnwrappedType bound;
                    // When wrapping is needed, a changed upper bound yields a flexible type from
                    // the changed lower bound, or from itself, to the upper. Otherwise the changed
                    // lower bound is used alone. If neither bound changed, enhanced stays null.
                    if (upperResult != null) {
                        bound = TypeCreation.flexibleTypeOf(lowerResult == null ? upperResult : lowerResult, upperResult);
                    } else {
                        Intrinsics.checkNotNull(lowerResult);
                        bound = lowerResult;
                    }
                    enhanced = EnhancementWrapper.wrap(type, bound);
                }
            }
            objectHolder = new ObjectHolder(lowerArgs.subtreeSize, 10, enhanced);
        } else {
            // Only bounded and simple types are handled; any other unwrapped type throws.
            if (!(type instanceof SimpleType)) {
                throw new UnmatchedBranchException(9);
            }
            FlexibleArgs args = buildFlexibleTypeArguments((SimpleType) type, typeLookup, index, Flexibility.INFLEXIBLE, false, skipMarkedArguments);
            UnwrappedType result = (SimpleType) args.type;
            UnwrappedType mapped = args.needsWrapping ? EnhancementWrapper.wrap(type, result) : result;
            objectHolder = new ObjectHolder(args.subtreeSize, 10, mapped);
        }
        return objectHolder;
    }

    /**
     * Returns false only for a non-null, empty file list or when no file has a non-empty track
     * list. A null file list skips both checks. Replacement characters cause a logged warning but
     * never a failure.
     */
    public static boolean validateCueSheet(CueParseResult cueParseResult, String description, String charsetName) {
        ArrayList arrayList = cueParseResult.files;
        if (arrayList != null && arrayList.isEmpty()) {
            Logger2 logger = LogHolder.logger;
            logger.debug(TextConcat.concat(ErrorLogs.buildMessage(logger, "CueLoader", "Validation failed for '", description, "' with charset '"), charsetName, "': No files found."));
            return false;
        }
        ArrayList arrayList2 = cueParseResult.files;
        if (arrayList2 != null) {
            if (arrayList2.isEmpty()) {
                Logger2 logger2 = LogHolder.logger;
                logger2.debug(TextConcat.concat(ErrorLogs.buildMessage(logger2, "CueLoader", "Validation failed for '", description, "' with charset '"), charsetName, "': No tracks found in any file."));
                return false;
            }
            // Stops at the first file with at least one track. Running out of files means the
            // sheet has no tracks.
            Iterator it = arrayList2.iterator();
            while (true) {
                if (!it.hasNext()) {
                    Logger2 logger3 = LogHolder.logger;
                    logger3.debug(TextConcat.concat(ErrorLogs.buildMessage(logger3, "CueLoader", "Validation failed for '", description, "' with charset '"), charsetName, "': No tracks found in any file."));
                    return false;
                }
                Collection tracks = ((CueFileInfo) it.next()).tracks;
                if (tracks != null && !tracks.isEmpty()) {
                    break;
                }
            }
        }
        // Collects the header fields, each file name and every track's title, performer and genre
        // for the encoding check. Null strings are skipped later.
        ArrayList arrayList4 = new ArrayList();
        CueTrackInfo cueTrackInfo = cueParseResult.header;
        if (cueTrackInfo != null) {
            arrayList4.add(cueTrackInfo.title);
            arrayList4.add(cueTrackInfo.performer);
            arrayList4.add(cueTrackInfo.genre);
        }
        if (arrayList2 != null) {
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                CueFileInfo cueFileInfo = (CueFileInfo) it2.next();
                arrayList4.add(cueFileInfo.fileName);
                Iterable fileTracks = cueFileInfo.tracks;
                if (fileTracks != null) {
                    Iterator it3 = fileTracks.iterator();
                    while (it3.hasNext()) {
                        CueTrackEntry cueTrackEntry = (CueTrackEntry) it3.next();
                        arrayList4.add(cueTrackEntry.title);
                        arrayList4.add(cueTrackEntry.performer);
                        arrayList4.add(cueTrackEntry.genre);
                    }
                }
            }
        }
        if (!arrayList4.isEmpty()) {
            Iterator it4 = arrayList4.iterator();
            while (it4.hasNext()) {
                String str = (String) it4.next();
                // U+FFFD appears when bytes cannot be decoded in the charset, so its presence
                // suggests the wrong charset was chosen.
                if (str != null && StringsKt.contains(str, (char) 65533)) {
                    Logger2 logger4 = LogHolder.logger;
                    logger4.warning(TextConcat.concat(ErrorLogs.buildMessage(logger4, "CueLoader", "Validation warning for '", description, "' with charset '"), charsetName, "': Found replacement characters (\ufffd), possibly wrong encoding."));
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Never returns null. A failed read, or no charset giving a valid sheet, yields an empty
     * CueParseResult. The stream is closed in every case, including after a failed read.
     */
    public static CueParseResult parseCueStream(InputStream inputStream) {
        List list = CharsetLists.CHARSETS;
        byte[] bArr = null;
        try {
            // The whole stream is buffered so that each charset attempt can decode the same bytes
            // again.
            bArr = StreamReading.readBytes(inputStream);
        } catch (IOException e) {
            Logger2 logger2 = LogHolder.logger;
            logger2.setTag("CueLoader");
            logger2.warn(e, "Error reading bytes from ".concat("inputStream"));
            return new CueParseResult();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e2) {
                Logger2 logger3 = LogHolder.logger;
                logger3.error(e2, ErrorLogs.formatMessage(logger3, "CueLoader", "Error closing ", "inputStream", " after reading bytes"));
            }
        }
        // Charsets are tried in list order and the first one that parses and validates wins. An
        // empty list goes straight to the empty result.
        Iterator it = CharsetLists.CHARSETS.iterator();
        while (it.hasNext()) {
            Charset charset = (Charset) it.next();
            Logger2 logger4 = LogHolder.logger;
            logger4.setTag("CueLoader");
            logger4.debug(ErrorLogs.joinArgs("Attempting to parse '", "inputStream", "' with charset: ", charset.name()));
            // A new parser holder for each charset keeps lines from an earlier attempt out of the
            // next. Its current file and track are cleared before reading starts.
            MediaSessionHolder mediaSessionHolder = new MediaSessionHolder(8);
            CueParseResult cueParseResult = (CueParseResult) mediaSessionHolder.result;
            String message;
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(new ByteArrayInputStream(bArr), charset);
                mediaSessionHolder.currentFile = null;
                mediaSessionHolder.currentTrack = null;
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                try {
                    for (String str = bufferedReader.readLine(); str != null; str = bufferedReader.readLine()) {
                        String trimmed = StringsKt.trim(str).toString();
                        // Blank lines, and lines that parseLine returns null for, are skipped.
                        if (trimmed != null && trimmed.length() != 0) {
                            ArtistInfoPagerBinding parseLine = MediaSessionHolder.parseLine(trimmed);
                            if (parseLine == null) {
                                continue;
                            }
                            mediaSessionHolder.addLine(parseLine);
                        }
                    }
                } catch (Throwable th) {
                    // The reader is closed before the throwable is rethrown. Any Exception is then
                    // caught below, logged, and the next charset is tried.
                    Closing.closeFinally(bufferedReader, th);
                    throw th;
                }
                Closing.closeFinally(bufferedReader, null);
                String name = charset.name();
                Intrinsics.checkNotNullExpressionValue(name, "name(...)");
                // A sheet that fails validation is logged at debug level, and the loop moves on.
                if (validateCueSheet(cueParseResult, "inputStream", name)) {
                    logger4.setTag("CueLoader");
                    logger4.info("Successfully parsed 'inputStream' with charset: " + charset.name());
                    return cueParseResult;
                }
                logger4.setTag("CueLoader");
                logger4.debug("Charset " + charset.name() + " for 'inputStream' did not yield a valid CUE structure or had problematic characters.");
                continue;
            } catch (Exception e3) {
                message = e3.getMessage();
            }
            Logger2 logger5 = LogHolder.logger;
            logger5.setTag("CueLoader");
            logger5.warning(TextParts.concatParts("Error parsing '", "inputStream", "' with charset ", charset.name(), ": ").append(message).toString());
        }
        Logger2 logger6 = LogHolder.logger;
        logger6.trace(ErrorLogs.formatMessage(logger6, "CueLoader", "Failed to parse '", "inputStream", "' with any of the attempted charsets or CUE is invalid."));
        return new CueParseResult();
    }

    @Override
    public final java.lang.Object get() {
        // Each call creates a new single-thread executor wrapped in a ThreadPoolHolder.
        return new ThreadPoolHolder(0, Executors.newSingleThreadExecutor());
    }

    @Override
    public final Class getType2() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final KotlinType getType() {
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final void onRelease(java.lang.Object obj) {
    }

    @Override
    public final void onAttach(Environment environment, ListenerRegistry listenerRegistry) {
    }

    @Override
    public final Resource copyBuffer(Resource resource, Options options) {
        // A separate view is used so the original buffer's position and limit stay untouched.
        ByteBuffer asReadOnlyBuffer = ((BufferPayload) ((WrappedBuffer) resource.get()).payload.buffer).dataHolder.data.asReadOnlyBuffer();
        AtomicReference atomicReference = ByteBufferRefs.slot;
        ByteArraySlice byteArraySlice = (asReadOnlyBuffer.isReadOnly() || !asReadOnlyBuffer.hasArray()) ? null : new ByteArraySlice(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit());
        // The backing array is returned directly only when it covers exactly offset 0 to limit.
        // Otherwise limit bytes are copied from position 0 of a fresh view into a new array.
        byte[] array = (byteArraySlice == null || byteArraySlice.offset != 0 || byteArraySlice.array.length != byteArraySlice.limit) ? null : asReadOnlyBuffer.array();
        if (array == null) {
            ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
            array = new byte[asReadOnlyBuffer2.limit()];
            ((Buffer) asReadOnlyBuffer2).position(0);
            asReadOnlyBuffer2.get(array);
        }
        return new ByteResource(array);
    }

    @Override
    public final Task resolveImmediately(java.lang.Object obj) {
        Void ignored = (Void) obj;
        // The argument is ignored; an already completed task holding TRUE is returned.
        return SharedFactories.completedTask(Boolean.TRUE);
    }

    @Override
    public final ColorValue createColor(float f, float f2, float f3) {
        // Both branches pass f2, f3 and f to ColorMath.channel. Variant 14 computes one channel
        // over the range 0 to 255 and pairs it with a fixed 255 and true. Every other variant
        // computes two channels with the range ends swapped, and false.
        switch (this.variant) {
            case 14:
                int i = ColorMath.channel(f2, f3, f, 0, 255);
                return new ColorValue(255, i, true);
            default:
                int i2 = ColorMath.channel(f2, f3, f, 255, 0);
                int i3 = ColorMath.channel(f2, f3, f, 0, 255);
                return new ColorValue(i2, i3, false);
        }
    }

    @Override
    public final void write(java.lang.Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public final int readSampleData(ActionRunner actionRunner, SampleBuffer sampleBuffer, int i) {
        // Ignores the runner and i, sets status 4 on the buffer and returns -4.
        sampleBuffer.status = 4;
        return -4;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final DataSourceBase createDataSource(HolderWrapper holderWrapper) {
        // Each holder field is cast to the type the constructor expects, so a holder with other
        // field types fails with ClassCastException.
        return new ParcelDataSource((Context) holderWrapper.context, (String) holderWrapper.path, (ConnectionParams) holderWrapper.params, holderWrapper.flags, holderWrapper.timeoutMs);
    }

    @Override
    public final boolean isOverflowing(ScaleBounds scaleBounds) {
        // Strictly greater: equal bounds do not count as overflowing.
        return scaleBounds.lower > scaleBounds.upper;
    }

    public final int getMaxChannels(int i) {
        // For example, 7 gives 6, while 6 or 8 gives 3.
        return i == 7 ? 6 : 3;
    }

    @Override
    public final byte[] copyBytes(byte[] source, int offset, int length) {
        // A negative length fails at allocation. An offset plus length past the source's end makes
        // System.arraycopy throw.
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }

    @Override
    public final java.lang.Object read(File file) throws FileNotFoundException {
        // Opens the file with a fixed mode flag value. A missing file raises
        // FileNotFoundException.
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public final File getCacheDirectory(Environment environment) {
        return null;
    }

    @Override
    public final CharSequence provideSummary(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        // Fails with NullPointerException for a null preference; any preference other than a
        // ListPreference fails at the cast above.
        listPreference.getClass();
        // An empty or null entry shows the not_set string instead.
        if (TextUtils.isEmpty(listPreference.getEntry())) {
            return listPreference.mContext.getString(R.string.not_set);
        }
        return listPreference.getEntry();
    }

    @Override
    public final ScaleBounds createTransform(float f, float f2, float f3, float f4, float f5, float f6, float f7) {
        // Example: a solved scale of 2 with f4 = 4 and f6 = 8 gives ratios 0.5 and 0.25, so f5 =
        // 10 becomes 5. A zero f4 or f6 gives infinite or NaN ratios rather than an exception.
        float solveScale = ScaleMath.solveScale(f4, f6, f2, f3, f, true);
        float f8 = solveScale / f4;
        float f9 = solveScale / f6;
        return new ScaleBounds(f8, f9, solveScale, f5 * f8, solveScale, f7 * f9);
    }

    @Override
    public final void adjustBottom(RectF rectF, float f, ScaleBounds scaleBounds) {
        // The absolute value makes the order of the bounds irrelevant. Example: upper 3, lower 1
        // and f = 10 lower the bottom by 20.
        float abs = Math.abs(scaleBounds.upper - scaleBounds.lower);
        rectF.bottom -= f * abs;
    }

    @Override
    public final java.lang.Object rethrowException(Failure failure) {
        // Never returns normally; the failure is thrown as is, even when it is a checked
        // exception.
        throw sneakyThrow(failure);
    }

    // Rethrows the failure without declaring its checked type.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the compiler lets a checked exception leave
        // undeclared and the same exception object propagates.
        throw (T) thrown;
    }
}
