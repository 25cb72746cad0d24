/*
 * Coroutine body that acts on a list of files. For an empty list it shows a short toast with the
 * no_audio_tracks string. Otherwise it collects album-artist and album names, builds text from at
 * most four of them, shows a short toast with v applied to the file count, and passes that text
 * and the list to DbConverters.a. create gives each new continuation a fresh instance holding the
 * same list and fragment, and invokeWith runs that instance at once.
 */
package unnamed;

import android.widget.Toast;

import app.beer.R;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AlbumToastCoroutine extends EY0 implements AsyncInvokeFunction  {

    public final List files;
    public final FileBrowserFragment owner;


    public AlbumToastCoroutine(List files, FileBrowserFragment fileBrowserFragment, Ev continuation) {
        super(2, continuation);
        this.files=files;
        this.owner=fileBrowserFragment;
    }


    @Override
    public final Ev create(Object obj, Ev continuation) {
        // The new instance shares the same list and fragment references; obj is not used.
        return new AlbumToastCoroutine(files, owner, continuation);
    }


    @Override
    public final Object invokeWith(Object obj, Object obj2) {
        // The value returned by invokeSuspend is discarded, and the unit value is returned
        // instead.
        AlbumToastCoroutine n = (AlbumToastCoroutine)
                create((CoroutineScope2) obj, (Ev) obj2);
        Z61 unit = Z61.a;
        n.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        List list= this.files;
        BaseFragment baseFragment= owner;
        iw suspended = iw.COROUTINE_SUSPENDED;
        MediaCompatUtils.throwOnFailure(obj);
        String str = "";
        if (list.isEmpty()==false) {
            List list2 = FileBrowserFragment.cachedFiles;
            if (list != null && list.isEmpty()==false) {
                Iterator it = ((Iterable) list).iterator();
                ArrayList names = new ArrayList();
                while (it.hasNext()) {
                    Object next = it.next();
                    FileViewModel fileViewModel = (FileViewModel) next;
                    String[] artistAndAlbumArray = new String[2];
                    artistAndAlbumArray[0] = fileViewModel.getMAlbumArtist();
                    artistAndAlbumArray[1] = fileViewModel.getMAlbum();
                    // Each file offers its album artist and album; strings keeps only those for
                    // which StringUtils.y1 is false, and d0 then receives names and those strings,
                    // so one file contributes zero to two values.
                    ArrayList artistAndAlbum = ec.L(artistAndAlbumArray);
                    ArrayList strings=new ArrayList();
                    Iterator iterator=artistAndAlbum.iterator();
                    while (iterator.hasNext()){
                        Object next1=iterator.next();
                        String string=(String) next1;
                        if (StringUtils.y1(string)==false){
                            strings.add(next1);
                        }
                    }

                    CollectionSorts.d0(names, strings);
                }
                if (names.isEmpty()==false) {
                    // At most four names, in the order given by the comparator over the name counts
                    Iterable entries = (Iterable) CollectionCopier.K0(CoroutineScopes.o(new X8(names)).entrySet(),
                            new TrackComparator(10));

                    // After ordering, only the first 4 entries are kept, and only their keys are
                    // gathered, in entry order.
                    entries=(Iterable) CollectionCopier.L0(entries, 4);
                    ArrayList topNames = new ArrayList(Yr.a0(entries, 10));
                    Iterator it2=entries.iterator();
                    while (it2.hasNext()){
                        Object item=it2.next();
                        String first=(String) ((Map.Entry) item).getKey();
                        topNames.add(first);
                    }
                    // x0 receives the keys with ", " as its separator; if names is empty, str
                    // stays the empty string.
                    str = CollectionCopier.x0(topNames, ", ", null, null, null, 62);
                }
                Toast.makeText(baseFragment.n(), baseFragment.v(String.valueOf(list.size())), Toast.LENGTH_SHORT).show();
                List list3=FileBrowserFragment.cachedFiles;
                DbConverters.a(0,str,list);
            }

        } else {
            Toast.makeText(baseFragment.n(), R.string.no_audio_tracks, Toast.LENGTH_SHORT).show();
        }
        // Every branch ends by returning the unit value.
        return Z61.a;
    }

}
