/*
 * Bundles several unrelated jobs behind one class whose role comes from the constructor used,
 * which fills the type field and the untyped first and second slots. With a Context and type 8 it
 * sends task schedule and cancel broadcasts carrying a PendingIntent; with a FlowToken it erases
 * Kotlin type parameters to bounds; with a registry and executor it queues stop-work runnables.
 * runSessionUpdate either records or updates download sessions from a Bundle (type 4) or enables
 * extraction components. Each method casts first and second to what its matching constructor
 * stores, so it must only be called on such an instance.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;

import com.google.android.gms.gcm.OneoffTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TaskBridge implements TaskHandler, DataProvider, RequestFactory, OneoffTaskScheduler {
	
	/**
	 * Only runSessionUpdate branches on this (4 versus any other value); the remaining methods
	 * rely on the constructor that was used.
	 */
	public final int type;
	
	/**
	 * Meaning depends on the constructor, e.g. a Context plus a PendingIntent for type 8, or lower
	 * and upper BoundFlags for type 1.
	 */
	public Object first;
	public Object second;

	public TaskBridge() {
		type = 6;
	}
	
	public TaskBridge(final Object first, final int type, final Object second) {
		this.type = type;
		this.first = first;
		this.second = second;
	}
	
	public TaskBridge(final FlowToken listeners) {
		this.type = 0;
		final MemoizedCache memoizedCache = new MemoizedCache("Type parameter upper bound erasure results");
		// first lazily yields the error type used as the last-resort erased bound; second holds
		// the erasure function behind getDefaultType.
		final Callable2 callable2 = new Callable2(11, this);
		this.first = new SafeLazy(callable2);
		this.second = memoizedCache.memoize(new ErasureFunction(0, this));
	}
	
	public TaskBridge(final ListenerRegistry first, final MainThreadExecutor2 second) {
		this.type = 3;
		this.first = first;
		this.second = second;
	}
	
	public TaskBridge(final Context first, final int type) {
		this.type = type;
		switch (type) {
			case 8:
				this.first = first;
				// This PendingIntent is what createIntent attaches as "app", so scheduling and
				// cancelling need this type 8 constructor.
				this.second = PendingIntent.getBroadcast(first, 0, new Intent().setPackage("com.google.example.invalidpackage"), 0);
				return;
			default:
				this.first = first;
				return;
		}
	}
	
	public final Intent createIntent(final String s) {
		// Every scheduler request shares this base: an explicit package target, the PendingIntent
		// from second, fixed source fields and the action string, e.g. "SCHEDULE_TASK" or
		// "CANCEL_TASK".
		final Intent intent = new Intent("com.google.android.gms.gcm.ACTION_SCHEDULE");
		intent.setPackage("com.google.android.gms");
		intent.putExtra("app", (PendingIntent)this.second);
		intent.putExtra("source", 4);
		intent.putExtra("source_version", 12451000);
		intent.putExtra("scheduler_action", s);
		return intent;
	}
	
	@Override
	public final boolean scheduleTask(final OneoffTask task) {
		final Intent intent = this.createIntent("SCHEDULE_TASK");
		final Bundle bundle = new Bundle();
		bundle.putString("tag", task.u);
		bundle.putBoolean("update_current", task.v);
		bundle.putBoolean("persisted", task.w);
		bundle.putString("service", task.n);
		bundle.putInt("requiredNetwork", task.x);
		final Set y = task.y;
		// Reachability URIs are sent as strings, and the key is left out when the set is empty.
		if (!y.isEmpty()) {
			final ArrayList<String> list = new ArrayList<>();
			for (final Uri uri : (Set<Uri>) y) {
				list.add(uri.toString());
			}
			bundle.putStringArrayList("reachabilityUris", list);
		}
		bundle.putBoolean("requiresCharging", task.z);
		bundle.putBoolean("requiresIdle", false);
		final Bundle bundle2 = new Bundle();
		// Dereferencing the retry policy makes a null one fail here, yet the values sent are
		// fixed: policy 0 with backoff from 30 to 3600 seconds.
		task.A.getClass();
		bundle2.putInt("retry_policy", 0);
		bundle2.putInt("initial_backoff_seconds", 30);
		bundle2.putInt("maximum_backoff_seconds", 3600);
		bundle.putBundle("retryStrategy", bundle2);
		bundle.putBundle("extras", task.B);
		bundle.putLong("window_start", task.C);
		bundle.putLong("window_end", task.D);
		// Returns true as soon as the broadcast is sent, without waiting for any reply.
		intent.putExtras(bundle);
		((Context)this.first).sendBroadcast(intent);
		return true;
	}
	
	@Override
	public JsScope createTask(final JsValue qg) {
		final String name = (String)this.second;
		final JsScope scope = (JsScope)this.first;
		// Binds the value in the scope under the name held in second and returns that same scope.
		scope.put(name, qg);
		return scope;
	}
	
	@Override
	public boolean cancelTask(final ComponentName componentName, final String s) {
		final Intent intent = this.createIntent("CANCEL_TASK");
		// Cancellation is addressed by component and tag rather than by a task object.
		intent.putExtra("component", componentName);
		intent.putExtra("tag", s);
		((Context)this.first).sendBroadcast(intent);
		return true;
	}

	public final TypeRef getLowerBound() {
		final BoundFlags boundFlags = (BoundFlags)this.first;
		TypeRef type;
		// Returns the holder's type only when the flag is set, otherwise null.
		if (boundFlags.isSet) {
			type = ((BoundHolder)boundFlags.holder).type;
		}
		else {
			type = null;
		}
		return type;
	}

	public final TypeRef getUpperBound() {
		final BoundFlags boundFlags = (BoundFlags)this.second;
		TypeRef type;
		if (boundFlags.isSet) {
			type = ((BoundHolder)boundFlags.holder).type;
		}
		else {
			type = null;
		}
		return type;
	}

	public ResolvedType getErasedUpperBound(final ErasureAttributes attributes) {
		final TypeWrapper fallbackType = attributes.fallbackType;
		ResolvedType resolvedType;
		// Prefers the resolved fallback type; when there is none or it resolves to null, the
		// lazily built error type from first is used.
		if (fallbackType != null) {
			resolvedType = LogUtil.resolveType(fallbackType);
			if (resolvedType != null) {
				return resolvedType;
			}
		}
		resolvedType = (ErrorType) ((SafeLazy) this.first).getValue();
		return resolvedType;
	}

	public KotlinType getDefaultType(final TypeParameterDescriptor typeParameter, final ErasureAttributes typeAttr) {
		// The parameter and attributes are passed together as one request to the function in
		// second.
		final ErasureRequest dataToEraseUpperBound = new ErasureRequest(typeParameter, typeAttr);
		return (KotlinType)((MemoizedFunction)this.second).invoke(dataToEraseUpperBound);
	}
	
	public void enqueueWork(final Token workSpecId, final int i) {
		// The id, false and i pass straight into the runnable, which runs on the executor held in
		// second.
		final StopWorkRunnable stopWorkRunnable = new StopWorkRunnable((ListenerRegistry)this.first, workSpecId, false, i);
		((MainThreadExecutor2)this.second).execute(stopWorkRunnable);
	}
	
	@Override
	public Object runSessionUpdate() {
		switch (this.type) {
			// Takes the result from the listener source and makes sure both extraction components
			// are enabled before checking and returning it.
			default: {
				final Object c = ((ListenerSource)this.first).get();
				final Context a = ((AppContextHolder)((ContextHolder) this.second).value).context;
				final AssetPackResult assetPackResult = (AssetPackResult)c;
				ComponentUtils.ensureEnabled(a.getPackageManager(), new ComponentName(a.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"));
				ComponentUtils.ensureEnabled(a.getPackageManager(), new ComponentName(a.getPackageName(), "com.google.android.play.core.assetpacks.ExtractionForegroundService"));
				LogUtil.checkResult(assetPackResult);
				return assetPackResult;
			}
			case 4: {
				// Registers a new session from the bundle, or applies a status update to a known one
				final Bundle bundle = (Bundle) this.second;
				final int int1 = bundle.getInt("session_id");
				// A zero session id is ignored and reported as false; every other path returns
				// true or throws.
				if (int1 == 0) {
					return false;
				}
				final SessionManager sessionManager = (SessionManager) this.first;
				final Integer value = int1;
				if (!sessionManager.sessions.containsKey(value)) {
					final List stringArrayList = bundle.getStringArrayList("pack_names");
					// A new session must name at least one pack, and only the first pack name keys
					// the session's data.
					if (stringArrayList == null || stringArrayList.isEmpty()) {
						throw new ErrorCodeException2("Session without pack received.");
					}
					final String s = (String) stringArrayList.get(0);
					final long long1 = bundle.getLong(FileWriterFactory.formatKey("pack_version", s));
					final String string = bundle.getString(FileWriterFactory.formatKey("pack_version_tag", s), "");
					final int int2 = bundle.getInt(FileWriterFactory.formatKey("status", s));
					final long long2 = bundle.getLong(FileWriterFactory.formatKey("total_bytes_to_download", s));
					final ArrayList<String> stringArrayList2 = bundle.getStringArrayList(FileWriterFactory.formatKey("slice_ids", s));
					final ArrayList list = new ArrayList();
					// Missing slice or chunk lists count as empty, giving a session with no slices
					// or a slice with no chunks.
					for (final String s2 : stringArrayList2 == null ? Collections.<String>emptyList() : stringArrayList2) {
						List parcelableArrayList = bundle.getParcelableArrayList(FileWriterFactory.formatSliceKey("chunk_intents", s, s2));
						final ArrayList j = new ArrayList();
						if (parcelableArrayList == null) {
							parcelableArrayList = Collections.emptyList();
						}
						for (final Intent intent : (List<Intent>) parcelableArrayList) {
							final ChunkState chunkState = new ChunkState();
							// One chunk state per listed intent, so [intent, null] gives hasData
							// true, then false.
							chunkState.hasData = intent != null;
							j.add(chunkState);
						}
						final String string2 = bundle.getString(FileWriterFactory.formatSliceKey("uncompressed_hash_sha256", s, s2));
						final long long3 = bundle.getLong(FileWriterFactory.formatSliceKey("uncompressed_size", s, s2));
						final int int3 = bundle.getInt(FileWriterFactory.formatSliceKey("patch_format", s, s2), 0);
						// Patch and compression formats exclude each other: a non-zero
						// patch_format such as 2 records compression 0 and patch 2; otherwise
						// compression_format is read and patch is 0.
						if (int3 != 0) {
							list.add(new SliceInfo(s2, string2, long3, j, 0, int3));
						}
						else {
							list.add(new SliceInfo(s2, string2, long3, j, bundle.getInt(FileWriterFactory.formatSliceKey("compression_format", s, s2), 0), 0));
						}
					}
					final SessionState sessionState = new SessionState(s, long1, int2, long2, list, string);
					// The record also keeps the bundle's app version code, keyed by the session
					// id.
					sessionManager.sessions.put(value, new SessionRecord(int1, bundle.getInt("app_version_code"), sessionState));
				}
				else {
					final SessionState state = sessionManager.getSession(int1).state;
					final String packName = state.packName;
					final int int4 = bundle.getInt(FileWriterFactory.formatKey("status", packName));
					final int status = state.status;
					// A stale update leaves the state unchanged and, when the current status is 4,
					// 5 or 6, replays the matching listener callback instead.
					if (DbUtils.isStale(status, int4)) {
						SessionManager.logger.log("Found stale update for session %s with status %d.", new Object[] { value, status });
						final int status2 = state.status;
						final ListenerSource listenerSource = sessionManager.listenerSource;
						if (status2 == 4) {
							((SessionListener) listenerSource.get()).handleSessionPack(int1, packName);
						} else if (status2 == 5) {
							((SessionListener) listenerSource.get()).handleSession(int1);
						} else if (status2 == 6) {
							((SessionListener) listenerSource.get()).handlePacks(Arrays.asList(packName));
						}
					}
					else {
						// An accepted update overwrites the status before it is examined.
						state.status = int4;
						switch (state.status) {
							default: {
								for (final SliceInfo sliceInfo : (ArrayList<SliceInfo>) state.slices) {
									final List parcelableArrayList2 = bundle.getParcelableArrayList(FileWriterFactory.formatSliceKey("chunk_intents", packName, sliceInfo.sliceId));
									if (parcelableArrayList2 != null) {
										// Index n2 must exist in the slice's chunk states; chunks
										// are only ever marked as having data here, never cleared.
										for (int n2 = 0; n2 < parcelableArrayList2.size(); ++n2) {
											if (parcelableArrayList2.get(n2) != null && ((Intent)parcelableArrayList2.get(n2)).getData() != null) {
												((ChunkState) sliceInfo.chunkStates.get(n2)).hasData = true;
											}
										}
									}
								}
								return true;
							}
							case 4:
							case 5:
							case 6: {
								// Statuses 4, 5 and 6 skip chunk updates, queue an ObjectHolder
								// task for the session and remove the pack from the tracker.
								sessionManager.submit(new ObjectHolder(int1, 18, sessionManager));
								sessionManager.packTracker.remove(packName);
								return true;
							}
						}
					}
				}
				return true;
			}
		}
	}
	
	/**
	 * Erases supertypes for use as bounds: class types get star projections in argument slots they
	 * cannot keep, and type parameters give way to their bounds. The collected list is normalized
	 * before it is returned.
	 */
	public TypeList collectSupertypes(final TypeSubstitutor substitutor, final List types, final ErasureAttributes attributes) {
		final TypeList list = new TypeList();
		final Iterator iterator = types.iterator();
		if (iterator.hasNext()) {
			final KotlinType supertype = (KotlinType) iterator.next();
			final ClassifierDescriptor descriptor = supertype.getConstructor().getDeclarationDescriptor();
			if (descriptor instanceof ClassDescriptorImpl) {
				final Set excluded = attributes.excludedParameters;
				final ResolvedType unwrapped = supertype.unwrap();
				ResolvedType substitutedSuperType;
				// Arguments that are excluded or cannot be substituted become star projections
				if (unwrapped instanceof FlexibleType) {
					final FlexibleType flexibleType = (FlexibleType) unwrapped;
					TypeWrapper lowerBound = flexibleType.lowerBound;
					if (!lowerBound.getConstructor().getParameters().isEmpty() && lowerBound.getConstructor().getDeclarationDescriptor() != null) {
						final List parameters = lowerBound.getConstructor().getParameters();
						final ArrayList arguments = new ArrayList<>(IterableUtils.sizeOrDefault(parameters, 10));
						for (final TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) parameters) {
							final List typeArguments = supertype.getArguments();
							// Arguments are found by the parameter's index, so a supertype with
							// fewer arguments than parameters gets star projections in the missing
							// slots.
							TypeProjection projection = (TypeProjection) CollectionUtils.getOrNull(parameter.getIndex(), typeArguments);
							final boolean isExcluded = excluded != null && excluded.contains(parameter);
							keepLower: {
								if (projection != null && !isExcluded) {
									final TypeSubstitution substitution = substitutor.getSubstitution();
									final KotlinType projectionType = projection.getType();
									if (substitution.get(projectionType) != null) {
										break keepLower;
									}
								}
								projection = new StarProjection(parameter);
							}
							arguments.add(projection);
						}
						lowerBound = JustTypeConstructorKt.replaceArguments(lowerBound, arguments, null, 2);
					}
					TypeWrapper upperBound = flexibleType.upperBound;
					// The flexible type's upper bound gets the same argument rewrite, then both
					// bounds are joined again.
					if (!upperBound.getConstructor().getParameters().isEmpty() && upperBound.getConstructor().getDeclarationDescriptor() != null) {
						final List parameters = upperBound.getConstructor().getParameters();
						final ArrayList arguments = new ArrayList<>(IterableUtils.sizeOrDefault(parameters, 10));
						for (final TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) parameters) {
							final List typeArguments = supertype.getArguments();
							TypeProjection projection = (TypeProjection) CollectionUtils.getOrNull(parameter.getIndex(), typeArguments);
							final boolean isExcluded = excluded != null && excluded.contains(parameter);
							keepUpper: {
								if (projection != null && !isExcluded) {
									final TypeSubstitution substitution = substitutor.getSubstitution();
									final KotlinType projectionType = projection.getType();
									if (substitution.get(projectionType) != null) {
										break keepUpper;
									}
								}
								projection = new StarProjection(parameter);
							}
							arguments.add(projection);
						}
						upperBound = JustTypeConstructorKt.replaceArguments(upperBound, arguments, null, 2);
					}
					substitutedSuperType = FqNameUtils.flexibleType(lowerBound, upperBound);
				} else {
					if (!(unwrapped instanceof TypeWrapper)) {
						// Any unwrapped type that is neither flexible nor a TypeWrapper is
						// rejected.
						throw new IllegalTypeException(9);
					}
					final TypeWrapper simpleType = (TypeWrapper) unwrapped;
					if (!simpleType.getConstructor().getParameters().isEmpty() && simpleType.getConstructor().getDeclarationDescriptor() != null) {
						final List parameters = simpleType.getConstructor().getParameters();
						final ArrayList arguments = new ArrayList<>(IterableUtils.sizeOrDefault(parameters, 10));
						for (final TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) parameters) {
							final List typeArguments = supertype.getArguments();
							TypeProjection projection = (TypeProjection) CollectionUtils.getOrNull(parameter.getIndex(), typeArguments);
							final boolean isExcluded = excluded != null && excluded.contains(parameter);
							keepSimple: {
								if (projection != null && !isExcluded) {
									final TypeSubstitution substitution = substitutor.getSubstitution();
									final KotlinType projectionType = projection.getType();
									if (substitution.get(projectionType) != null) {
										break keepSimple;
									}
								}
								projection = new StarProjection(parameter);
							}
							arguments.add(projection);
						}
						substitutedSuperType = JustTypeConstructorKt.replaceArguments(simpleType, arguments, null, 2);
					} else {
						substitutedSuperType = simpleType;
					}
				}
				// The rewritten type keeps the attributes of the original and is substituted in
				// out position.
				list.add(substitutor.substitute(FileWriterFactory.withAttributesOf(substitutedSuperType, unwrapped), Variance2.OUT_VARIANCE));
			} else if (descriptor instanceof TypeParameterDescriptor) {
				final Set excluded = attributes.excludedParameters;
				if (excluded != null && excluded.contains(descriptor)) {
					// An excluded type parameter becomes its erased upper bound; otherwise its own
					// upper bounds are collected by recursion.
					list.add(getErasedUpperBound(attributes));
				} else {
					final List upperBounds = ((TypeParameterDescriptor) descriptor).getUpperBounds();
					list.addAll(collectSupertypes(substitutor, upperBounds, attributes));
				}
			}
		}
		return ViewFinder.normalize(list);
	}

	public TaskBridge withFlags(BoundHolder defaultValue, boolean defaultValue2, boolean defaultValue3) {
		BoundFlags boundFlags = new BoundFlags(defaultValue, defaultValue2, defaultValue3);
		// Builds a type 1 bridge whose lower flags are new while its upper flags are shared with
		// this one.
		return new TaskBridge(boundFlags, 1, (BoundFlags) this.second);
	}
	
	public static void updateWakeLock(final TaskBridge wakeLockManager, final boolean b, final boolean b2) {
		synchronized (wakeLockManager) {
			// E.g. (true, false) creates the lock if it is missing but then releases it, while
			// (true, true) acquires it.
			final boolean b3 = b && b2;
			// The lock is created as soon as it is enabled, but only held while both flags are set
			if (b && wakeLockManager.second == null) {
				// A non-zero result means the permission is denied; then, as with a missing
				// PowerManager, nothing is created, acquired or released.
				if (((Context)wakeLockManager.first).checkSelfPermission(
						"android.permission.WAKE_LOCK") != 0) {
					LogUtil.warn("WAKE_LOCK permission not granted, can't acquire wake lock for playback");
					return;
				}
				final Object systemService = ((Context)wakeLockManager.first).getSystemService("power");
				if (systemService == null) {
					LogUtil.warn("PowerManager is null, therefore not creating the WakeLock.");
					return;
				}
				final PowerManager.WakeLock memoryTrimLevel = ((PowerManager)systemService)
						.newWakeLock(1, "ExoPlayer:WakeLockManager");
				wakeLockManager.second = memoryTrimLevel;
				// Not reference counted, so one release undoes any number of acquires.
				memoryTrimLevel.setReferenceCounted(false);
			}
			Object o = wakeLockManager.second;
			// With b false and no lock yet, nothing happens; an existing lock is released.
			if (o != null) {
				if (b3) {
					((PowerManager.WakeLock)o).acquire();
				}
				else {
					((PowerManager.WakeLock)o).release();
				}
			}
		}
	}
}
