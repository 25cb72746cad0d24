/*
 * Runs a search screen: a text box above a tab strip and a pager, where the page on screen is
 * given the current query. Text changes reach log, which tracks the current and the last non-blank
 * query. The keyboard action goes to accepts2, which writes the query to the search_history table.
 * Stored history is read on the IO dispatcher and set as the box's dropdown. Views are found in
 * onCreateView, wired in onViewCreated and released in onDestroyView, and the query is kept in the
 * view model across pause and resume.
 */
package unnamed

import androidx.fragment.app.Fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.room.util.performBlocking
import androidx.viewpager2.widget.ViewPager2
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.SearchHistory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import timber.log.Timber

class SearchPagerFragment : Fragment(),LogSink,View.OnTouchListener {
    /**
     * Built on first getViewModel call from the initializer handed to lazy; getViewModel casts the
     * value to MenuActivityViewModel.
     */
    private val viewModelDelegate = lazy(ArgumentedTask(23,this))
    private var pager: ViewPager2? = null
    private var tabs: TabLayout? = null
    private var adapter: StringPredicate? = null
    private var currentQuery: String? = null
    private var lastNonBlankQuery: String? = null
    private lateinit var imm: InputMethodManager
    private var actvityCallback: ActivityListener? = null
    private var searchBox: AutoCompleteTextView? = null
    private var inputLayout: TextInputLayout? = null
    private val speechRequestCode = 123

    /** SearchTextWatcher's view of the box: its text, the pager and the page now shown (tagged "f" + position). */
    val query get() = currentQuery
    val viewPager get() = pager
    val queryListener get() = childFragmentManager.findFragmentByTag("f" + pager?.currentItem) as? OnQueryListener


    /**
     * imm is first set in onCreateView, which runs before onActivityCreated and onResume, so those
     * calls find it set; calling this earlier would throw because the lateinit field is still
     * empty.
     */
    fun requireInputMethodManager(): InputMethodManager {
        return imm
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Timber.tag("SearchPager: --")
        Timber.d("onActivityCreated")
        setHasOptionsMenu(true)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        requireInputMethodManager().hideSoftInputFromWindow(
            view?.applicationWindowToken, 0
        )
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 matches the one used when the recognizer is launched from
        // onRequestPermissionsResult.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            val spokenText = results?.get(0)
            // The first recognizer result replaces the box text, which also fires the box's text
            // watcher.
            searchBox?.setText(spokenText)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.tag("SearchPager: ")
        Timber.d("onAttach")
        // The host activity must implement ActivityListener, otherwise attaching fails with a
        // ClassCastException.
        if (context is ActivityListener) {
            actvityCallback = context
        }
        else {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    private val arrayList: ArrayList<String> = ArrayList()


    override fun log(newText: String) {
        Timber.tag("onQueryTextChange: ")
        Timber.d(newText)
        // An unchanged text returns early, so repeated callbacks with the same text change
        // nothing.
        if (newText == currentQuery) {
            return
        }
        currentQuery = newText

        // Trimming drops spaces and control characters: "  " updates currentQuery but keeps
        // lastNonBlankQuery, while "ale " sets both.
        if (newText.trim { it <= ' ' }.isNotEmpty()) {
           lastNonBlankQuery = currentQuery
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        Timber.tag("SearchPager: ")
        Timber.d("onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Timber.tag("SearchPager:")
        Timber.d("onCreateView")
        Timber.tag("onCreateView: ")
        Timber.d(
            "back_searchViewVisible--" + MainActivity.playerReady +
                    "  searchViewVisible--" + false + "search_text---" + lastNonBlankQuery
        )
        var view =  inflater.inflate(R.layout.search_pager, container, false)
        setHasOptionsMenu(false)
        // The !! throws if the fragment has no activity or the service lookup is not an
        // InputMethodManager.
        imm =
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)!!
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        requireInputMethodManager().hideSoftInputFromWindow( view.applicationWindowToken, 0
        )
        Timber.tag("Search Data: ")
        Timber.d("of" + "inished")
        // These views stay referenced only until onDestroyView, which sets each of them back to
        // null.
        tabs = view.findViewById<View>(R.id.tabssearch) as TabLayout
        pager = view.findViewById(R.id.search_pager)
        searchBox = view.findViewById(R.id.edit_box)
        inputLayout = view.findViewById(R.id.input_layout)
        searchBox?.clearFocus()
        return view
    }


    override fun onDestroy() {
        getViewModel().selectedFileId ="";
        getViewModel().selectedFileName = "";
        Timber.tag("SearchActivity:")
        Timber.d("onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the adapter before dropping the pager lets ViewPager2 release its page
        // fragments along with the view.
        pager?.setAdapter(null)
        pager = null
        adapter = null
        inputLayout = null
        tabs = null
        searchBox = null
    }

    override fun accepts2(query: String): Boolean {
        Timber.tag("onQueryTextSubmit: ")
        Timber.d(query)
        // A submitted query goes into the search history that the box offers when opened, once: at its newest place.
        if (query.isBlank()) return true
        // The old row with the same text is deleted before the new one is inserted with the
        // current time, and both statements go through one performBlocking call with the read-only
        // flag false and the transaction flag true.
        lifecycleScope.launch(Dispatchers.IO) { performBlocking(MyApplication.database!!, false, true) { c -> c.prepare("DELETE FROM search_history WHERE query=?").use { it.bindText(1, query); it.step() }; c.prepare("INSERT INTO search_history (query, timestamp) VALUES (?, ?)").use { it.bindText(1, query); it.bindLong(2, System.currentTimeMillis()); it.step() } } }
        // Returning true reports the action as handled, including for blank text, which is not
        // stored.
        return true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Timber.tag("SearchPager: ")
        Timber.d("onHiddenChanged")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button pops the activity's back stack; any other item is left to other
        // handlers.
        if (item.itemId == android.R.id.home) {
            activity?.supportFragmentManager?.popBackStack();
            return true;
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("SearchPager: ")
        Timber.d("onPause")
        // The query is parked in the view model's selectedFileId so onResume can read it back
        // after the fragment returns.
        getViewModel().selectedFileId = currentQuery;
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only the microphone request code is handled; a missing or denied grant shows a toast
        // instead of starting recognition.
        if (requestCode == speechRequestCode) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(requireContext(), "Разрешение на использование микрофона необходимо", Toast.LENGTH_SHORT).show();
            } else {
            val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
             putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            }
            // Recognition is started with request code 0, and onActivityResult checks for that
            // code.
            startActivityForResult(speechIntent, 0)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("SearchPager: ")
        Timber.d("onResume")
        searchBox?.clearFocus()
        imm =
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)!!
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        (requireInputMethodManager().hideSoftInputFromWindow(
            view?.applicationWindowToken,
            0
        ))
        (requireInputMethodManager().hideSoftInputFromWindow(view?.rootView?.windowToken, 0))
        // currentQuery comes back from the value stored in onPause or onStop, possibly null.
        currentQuery = getViewModel().selectedFileId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.tag("SearchPager: ")
        Timber.d("onSaveInstanceState")
        // Writes the current query into the saved state under the key "query".
        outState.putString("query", currentQuery)
    }

    override fun onStart() {
        super.onStart()
        Timber.tag("SearchPager: ")
        Timber.d("onStart")
    }

    override fun onStop() {
        super.onStop()
        Timber.tag("SearchPager: ")
        Timber.d("onStop")
        getViewModel().selectedFileId =currentQuery;
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter has to be set before TabLayoutMediator.attach, which throws when the pager
        // has no adapter.
        pager?.adapter = PagerAdapter(this,this,3)
        searchBox?.clearFocus();
        pager?.offscreenPageLimit = 1
        // With swiping off, pages change only through the tabs.
        pager?.isUserInputEnabled = false
        if (pager != null && tabs != null) {
            TabLayoutMediator(
                tabs!!, pager!!,
                MultiHandler(7,this)
            ).attach()
        }
        // The tab strip is the TabLayout's first child and the second tab view is its child at
        // index 1, so this only works after attach has created the tabs.
        var relativeLayout2: ViewGroup = tabs?.getChildAt(0) as ViewGroup
        var shared: ViewGroup =  relativeLayout2.getChildAt(1) as ViewGroup
        // When MainActivity.showOnline is false, the second tab is disabled and removed from
        // layout, and the strip gets a solid background.
        if (MainActivity.showOnline
        ) {
           shared.isEnabled= true
           shared.visibility = View.VISIBLE
        } else {
            shared.isEnabled= false
            shared.visibility = View.GONE
            relativeLayout2.background= resources.getDrawable(android.R.color.holo_blue_bright,activity?.theme)

        }
       searchBox?.addTextChangedListener(SearchTextWatcher(0,this))
       searchBox?.clearFocus()
       // The search box submits on its IME action; the history of earlier queries is its first list.
       searchBox?.setOnEditorActionListener { v, _, _ -> accepts2(v.text.toString()) }
       viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
           // Read with the read-only flag true; the result is cast to a list of SearchHistory, and
           // only each entry's query text goes to the dropdown.
           val history = performBlocking(MyApplication.database!!, true, false, MusicQueryFunction(18)) as List<SearchHistory>
           // Setting the adapter touches views, so it is switched back to the main thread.
           withContext(Dispatchers.Main) { showSuggestions(history.map { it.query }) }
       }
       // A page that comes into view gets the current query.
       pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
           // A null query is skipped, and nothing happens while the selected page's fragment does
           // not yet exist.
           override fun onPageSelected(position: Int) { currentQuery?.let { queryListener?.onQueryTextChange(it) } }
       })
    }

    /** Offers texts (the history, or the suggestion service's answer) under the search box. */
    fun showSuggestions(texts: List<String>) {
        // Each call swaps in a new adapter, replacing whatever list the box showed before.
        searchBox?.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, texts))
    }

    /** The suggestion service's answer: ["text", ["suggestion", ...]]. */
    fun showSuggestions(response: String) {
        // Element 1 must be an array, or JSONException is thrown: ["al",["ale","alt"]] yields
        // "ale" and "alt".
        val list = JSONArray(response).getJSONArray(1)
        showSuggestions((0 until list.length()).map { list.getString(it) })
        // The dropdown opens only when the box has focus and the answer holds at least one
        // suggestion.
        if (searchBox?.hasFocus() == true && list.length() > 0) searchBox?.showDropDown()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Timber.tag("SearchPager: ")
        Timber.d("onViewStateRestored")
    }

    private fun getViewModel(): MenuActivityViewModel {
        return viewModelDelegate.value as MenuActivityViewModel
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        hideKeyboard()
        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        return false;
    }


    private fun hideKeyboard(){
        try {
            // A failing cast or lookup is caught and printed, and the hide through imm below still
            // runs.
            val mgr =
                (actvityCallback as MainActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val focusedView = activity?.currentFocus
            if (focusedView != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                mgr.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }

        requireInputMethodManager().hideSoftInputFromWindow(
            view?.applicationWindowToken,
            0
        )
        searchBox?.clearFocus()
    }



}
