/*
 * Builds the equalizer screen: five vertical bars, an on/off switch and a preset spinner, all
 * driven by an android.media.audiofx.Equalizer that is attached to the player service's audio
 * session and kept in MyApplication.equalizer. onCreateView inflates and checks the layout,
 * creates the equalizer, restores bar positions and dB labels from MainActivity.currentEquaSet and
 * fills the spinner with preset names. onViewCreated then sizes the bars and attaches one
 * EqualizerBandListener per band, all sharing one DragState. onDestroyView writes currentEquaSet
 * back to SharedPreferences as JSON, so this shared static state outlives the view.
 */
package unnamed

import androidx.fragment.app.Fragment

import android.content.Context
import android.graphics.Color
import android.media.audiofx.Equalizer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.utils.VerticalSeekBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import timber.log.Timber

/**
 * Implements OnItemSelectedListener itself so the preset spinner reports selections straight back
 * to this fragment.
 */
class EqualizerFragment : Fragment(), AdapterView.OnItemSelectedListener {

    /**
     * Holds the views looked up in onCreateView; it is set there and cleared in onDestroyView, so
     * it is non-null only while a view exists.
     */
    var viewHolder: EqualizerViews?=null


    lateinit var presetSpinner: Spinner

    /**
     * Five band bars, numbered 0 to 4 to match the band indexes given to EqualizerBandListener; the
     * restore code reads each bar's progress as an offset above the equalizer's minimum level.
     */
    var bandSeekBar0: VerticalSeekBar? = null
    var bandSeekBar1: VerticalSeekBar? = null
    var bandSeekBar2: VerticalSeekBar? = null
    var bandSeekBar3: VerticalSeekBar? = null
    var bandSeekBar4: VerticalSeekBar? = null
    /**
     * A local of the same name in onCreateView shadows this field, which is why it is assigned
     * through this there.
     */
    var enableSwitch: SwitchCompat? = null
    /**
     * Preset names in equalizer preset index order, so a spinner position is also a preset index;
     * stays null when no equalizer was available.
     */
    var presetNames: ArrayList<String>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Timber.tag("SearchActivity: --")
        Timber.d("onActivityCreated")
        // Opts into options menu callbacks, so onOptionsItemSelected receives the home item.
        setHasOptionsMenu(true)
        super.onActivityCreated(savedInstanceState)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("Equa: ")
        Timber.d("onCreate")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.equa, container, false)
        val appBarLayout = rootView.findViewById<AppBarLayout>(R.id.appBarLayout)
        val bar0 = rootView.findViewById<VerticalSeekBar>(R.id.audioSeekBar)
        val bar1 =
            rootView.findViewById<VerticalSeekBar>(R.id.audioSeekBar1)
        val bar2 =
            rootView.findViewById<VerticalSeekBar>(R.id.audioSeekBar2)
        val bar3 =
            rootView.findViewById<VerticalSeekBar>(R.id.audioSeekBar3)
        val bar4 =
            rootView.findViewById<VerticalSeekBar>(R.id.audioSeekBar4)
        val l1 = rootView.findViewById<LinearLayout>(R.id.l1)
        val l2 = rootView.findViewById<LinearLayout>(R.id.l2)
        val l3 = rootView.findViewById<LinearLayout>(R.id.l3)
        val l4 = rootView.findViewById<LinearLayout>(R.id.l4)
        val l5 = rootView.findViewById<LinearLayout>(R.id.l5)
        val presets = rootView.findViewById<Spinner>(R.id.presets)
        val enableSwitch = rootView.findViewById<SwitchCompat>(R.id.switch_equa)
        val materialToolbar = rootView.findViewById<MaterialToolbar>(R.id.toolbar)
        val txt14 = rootView.findViewById<MaterialTextView>(R.id.txt14)
        val txt230 = rootView.findViewById<MaterialTextView>(R.id.txt230)
        val txt36 = rootView.findViewById<MaterialTextView>(R.id.txt36)
        val txt60 = rootView.findViewById<MaterialTextView>(R.id.txt60)
        val txt910 = rootView.findViewById<MaterialTextView>(R.id.txt910)
        // The first view missing from the layout is reported by its resource id
        var missingId: Int? = null

        if (appBarLayout == null) {
            missingId = R.id.appBarLayout
        } else if (bar0 == null) {
            missingId = R.id.audioSeekBar
        } else if (bar1 == null) {
            missingId = R.id.audioSeekBar1
        } else if (bar2 == null) {
            missingId = R.id.audioSeekBar2
        } else if (bar3 == null) {
            missingId = R.id.audioSeekBar3
        } else if (bar4 == null) {
            missingId = R.id.audioSeekBar4
        } else if (l1 == null) {
            missingId = R.id.l1
        } else if (l2 == null) {
            missingId = R.id.l2
        } else if (l3 == null) {
            missingId = R.id.l3
        } else if (l4 == null) {
            missingId = R.id.l4
        } else if (l5 == null) {
            missingId = R.id.l5
        } else if (presets == null) {
            missingId = R.id.presets
        } else if (enableSwitch == null) {
            missingId = R.id.switch_equa
        } else if (materialToolbar == null) {
            missingId = R.id.toolbar
        } else if (txt14 == null) {
            missingId = R.id.txt14
        } else if (txt230 == null) {
            missingId = R.id.txt230
        } else if (txt36 == null) {
            missingId = R.id.txt36
        } else if (txt60 == null) {
            missingId = R.id.txt60
        } else if (txt910 == null) {
            missingId = R.id.txt910
        }
        if (missingId != null) {
            // getResourceName turns the id into its readable resource name for the message; any
            // missing view stops creation here, before anything is cast or stored.
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
        }
        // Used as a check: the inflated root must be a CoordinatorLayout, or a ClassCastException
        // is thrown here.
        rootView as CoordinatorLayout
        viewHolder= EqualizerViews(0)
        viewHolder!!.bar0=bar0
        viewHolder!!.bar1=bar1
        viewHolder!!.bar2=bar2
        viewHolder!!.bar3=bar3
        viewHolder!!.bar4=bar4
        viewHolder!!.presetSpinner=presets
        viewHolder!!.enableSwitch=enableSwitch
        viewHolder!!.txt14=txt14
        viewHolder!!.txt230=txt230
        viewHolder!!.txt36=txt36
        viewHolder!!.txt60=txt60
        viewHolder!!.txt910=txt910
        // The bars and switch are read back from the holder and cast to their concrete types; an
        // as cast throws if a holder field has another type.
        bandSeekBar0 = viewHolder!!.bar0 as VerticalSeekBar
        bandSeekBar1= viewHolder!!.bar1 as VerticalSeekBar
        bandSeekBar2= viewHolder!!.bar2 as VerticalSeekBar
        bandSeekBar3= viewHolder!!.bar3 as VerticalSeekBar
        bandSeekBar4= viewHolder!!.bar4 as VerticalSeekBar
        this.enableSwitch= viewHolder!!.enableSwitch as SwitchCompat
        this.presetSpinner= viewHolder!!.presetSpinner as Spinner
        presetSpinner.onItemSelectedListener=this
        // Replaces the shared equalizer with a new one on every view creation, at priority 1000 on
        // the player service's session; if the service or its session id is null, the shared
        // equalizer becomes null and the bar and preset setup below is skipped.
        val previousEqualizer = MyApplication.equalizer
        MyApplication.equalizer=(activity as MainActivity).playerService?.audioSessionId?.let { Equalizer(1000, it.toInt()) }
        previousEqualizer?.release()
        // Restores the enabled state kept in MyApplication; if enabling the current equalizer
        // throws, a fresh one is built on the same session and enabled instead.
        if (MyApplication.flag==true) {
            this.enableSwitch?.isChecked = true
            try {
            MyApplication.equalizer?.enabled=true}catch (e:Exception){
                MyApplication.equalizer?.release()
                MyApplication.equalizer=(activity as MainActivity).playerService?.audioSessionId?.let { Equalizer(1000, it.toInt()) }
                MyApplication.flag=true
                MyApplication.equalizer?.enabled=true
            }
        }
        // bandLevelRange gives the lowest and highest level in millibels, and each bar's max is
        // their difference, so a range of -1500 to 1500 gives bars running from 0 to 3000.
        val minEqualizerLevel: Short? = MyApplication.equalizer?.bandLevelRange?.get(0)
        val maxEqualizerLevel: Short? = MyApplication.equalizer?.bandLevelRange?.get(1)
        // The switch listener is attached only after the switch was set from the saved state, so
        // that restore does not trigger it.
        this.enableSwitch?.setOnCheckedChangeListener(EqualizerToggleListener(this,0,minEqualizerLevel) )
        if (minEqualizerLevel != null) {
            if (maxEqualizerLevel != null) {
                bandSeekBar0?.max = maxEqualizerLevel - minEqualizerLevel
            }
            if (maxEqualizerLevel != null) {
                bandSeekBar1?.max = maxEqualizerLevel - minEqualizerLevel
            }
            if (maxEqualizerLevel != null) {
                bandSeekBar2?.max = maxEqualizerLevel - minEqualizerLevel
            }
            if (maxEqualizerLevel != null) {
                bandSeekBar3?.max = maxEqualizerLevel - minEqualizerLevel
            }
            if (maxEqualizerLevel != null) {
                bandSeekBar4?.max = maxEqualizerLevel - minEqualizerLevel
            }
            // Band levels are shown in dB: blue when boosted, red otherwise
            val h=MainActivity.currentEquaSet?.f0
            if (h!=null){
                // The saved value is a bar position; adding the minimum gives millibels, and
                // dividing by 100 gives whole dB truncated toward zero. With minimum -1500 and
                // position 1800 the level is 300, shown as 3 in blue; position 1500 gives 0, which
                // is not above zero and so is red.
                val b=(minEqualizerLevel+h.toInt()).toShort()/100
                val c=if (b>0) Color.BLUE else Color.RED
            bandSeekBar0?.progress = h.toInt()
                (viewHolder!!.txt60 as MaterialTextView).text=b.toString()
                (viewHolder!!.txt60 as MaterialTextView).setTextColor(c)}else{
                    // With no saved value the bar sits at half its max, the middle of the range,
                    // and its label is left as it is.
                    bandSeekBar0?.progress = bandSeekBar0?.max!!/2
                }
            // Every band follows the same pattern, but the labels pair up as f0 with txt60, f1
            // with txt230, f2 with txt910, f3 with txt36 and f4 with txt14.
            val h1=MainActivity.currentEquaSet?.f1
            if (h1!=null){
                val b=(minEqualizerLevel+h1.toInt()).toShort()/100
                val c=if (b>0) Color.BLUE else Color.RED
                bandSeekBar1?.progress = h1.toInt()
                (viewHolder!!.txt230 as MaterialTextView).text=b.toString()
                (viewHolder!!.txt230 as MaterialTextView).setTextColor(c)
            }else{
                bandSeekBar1?.progress = bandSeekBar1?.max!!/2
            }
            val h2=MainActivity.currentEquaSet?.f2
            if (h2!=null){
                val b=(minEqualizerLevel+h2.toInt()).toShort()/100
                val c=if (b>0) Color.BLUE else Color.RED
                bandSeekBar2?.progress = h2.toInt()
                (viewHolder!!.txt910 as MaterialTextView).text=b.toString()
                (viewHolder!!.txt910 as MaterialTextView).setTextColor(c)
            }else{
                bandSeekBar2?.progress = bandSeekBar2?.max!!/2
            }
            val h3=MainActivity.currentEquaSet?.f3
            if (h3!=null){
                val b=(minEqualizerLevel+h3.toInt()).toShort()/100
                val c=if (b>0) Color.BLUE else Color.RED
                bandSeekBar3?.progress = h3.toInt()
                (viewHolder!!.txt36 as MaterialTextView).text=b.toString()
                (viewHolder!!.txt36 as MaterialTextView).setTextColor(c)
            }else{
                bandSeekBar3?.progress = bandSeekBar3?.max!!/2
            }
            val h4=MainActivity.currentEquaSet?.f4
            if (h4!=null){
                val b=(minEqualizerLevel+h4.toInt()).toShort()/100
                val c=if (b>0) Color.BLUE else Color.RED
                bandSeekBar4?.progress = h4.toInt()
                (viewHolder!!.txt14 as MaterialTextView).text=b.toString()
                (viewHolder!!.txt14 as MaterialTextView).setTextColor(c)
            }else{
                bandSeekBar4?.progress = bandSeekBar4?.max!!/2
            }
        }
        // numberOfPresets is null when there is no equalizer, and presetNames is then left
        // unchanged; zero presets gives an empty list and an empty spinner.
        val presetsNumber= MyApplication.equalizer?.numberOfPresets
        if (presetsNumber != null) {
            presetNames = ArrayList()
            for (i in 0..presetsNumber - 1) presetNames!!.add(MyApplication.equalizer!!.getPresetName(i.toShort()))
        }
        // A null presetNames yields a null adapter, which leaves the spinner with no items.
        val presetsAdapter = presetNames?.let { ArrayAdapter(requireContext(),android.R.layout.simple_spinner_item, it) }
        presetsAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        presetSpinner.adapter = presetsAdapter
        // The MaterialToolbar found earlier is looked up again as a plain Toolbar to set a back
        // arrow; its clicks go to a ViewClickHandler built with 5 and this fragment.
        val toolbar=rootView.findViewById<Toolbar>(R.id.toolbar)!!
        val icon=requireContext().getDrawable(R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationIcon(icon)
        toolbar.setNavigationOnClickListener(ViewClickHandler(5, this))
        return rootView
    }
    override fun onDestroyView(){
        super.onDestroyView()
        viewHolder=null
        // Saves MainActivity.currentEquaSet as JSON under the key equaset in the OAuthPrefs
        // preferences; apply writes in the background, and nothing is saved when the fragment has
        // no activity.
        val editor=activity?.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)?.edit()
        val currentEquaSetJson=Gson().toJson(MainActivity.currentEquaSet)
        editor?.putString("equaset",currentEquaSetJson)
        editor?.apply()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item pops the back stack and is consumed; any other item returns false so other
        // handlers can take it.
        when(item.itemId){
            android.R.id.home->{
                (activity)?.supportFragmentManager?.popBackStack()
                return true
            }
        }
        return false
    }

    /**
     * This lifecycle override and the ones below only call super and log the stage under the
     * Equa tag.
     */
    override fun onPause() {
        super.onPause()
        Timber.tag("Equa: ")
        Timber.d("onPause")
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("Equa: ")
        Timber.d("onResume")
    }

    override fun onStart() {
        super.onStart()
        Timber.tag("Equa: ")
        Timber.d("onStart")
    }

    override fun onStop() {
        super.onStop()
        Timber.tag("Equa: ")
        Timber.d("onStop")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView runs first and may have left the shared equalizer null, so one more attempt
        // is made here; without a live equalizer the rest of this method is skipped.
        if (MyApplication.equalizer==null)
        MyApplication.equalizer=(activity as MainActivity).playerService?.audioSessionId?.let { Equalizer(1000, it.toInt()) }
        val minimumEqualizerRange = MyApplication.equalizer?.bandLevelRange?.get(0) ?: return
        val maximumEqualizerRange = MyApplication.equalizer?.bandLevelRange?.get(1) ?: return
        bandSeekBar0?.max = maximumEqualizerRange - minimumEqualizerRange
        bandSeekBar1?.max = maximumEqualizerRange - minimumEqualizerRange
        bandSeekBar2?.max = maximumEqualizerRange - minimumEqualizerRange
        bandSeekBar3?.max = maximumEqualizerRange - minimumEqualizerRange
        bandSeekBar4?.max = maximumEqualizerRange - minimumEqualizerRange

        // One DragState is shared by all five band listeners; each listener also receives the
        // minimum level, this fragment and its band index.
        val onInteraction = DragState()
        // Listeners are attached only here, after onCreateView has set the restored positions, so
        // restoring does not call them.
        bandSeekBar0?.setOnSeekBarChangeListener(
            EqualizerBandListener(minimumEqualizerRange,this,onInteraction,0)
        )
        bandSeekBar1?.setOnSeekBarChangeListener(
            EqualizerBandListener(minimumEqualizerRange,this,onInteraction,1)
        )
        bandSeekBar2?.setOnSeekBarChangeListener(
            EqualizerBandListener(minimumEqualizerRange,this,onInteraction,2)
        )
        bandSeekBar3?.setOnSeekBarChangeListener(
            EqualizerBandListener(minimumEqualizerRange,this,onInteraction,3)
        )
        bandSeekBar4?.setOnSeekBarChangeListener(
            EqualizerBandListener(minimumEqualizerRange,this,onInteraction,4)
        )
    }
    /**
     * position indexes presetNames directly because the adapter was built from that same list, so
     * it is also the preset index. The spinner reports its first selection when it is laid out; that
     * one is only logged, and every later pick applies the preset and moves the bars to its levels.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedItemText = presetNames?.get(position)
        if (selectedItemText != null) {
            Timber.tag("onItemSelected: ")
            Timber.d(selectedItemText)
        }
        val equalizer = MyApplication.equalizer
        if (parent?.tag != null && equalizer != null) {
            equalizer.usePreset(position.toShort())
            val minLevel = equalizer.bandLevelRange[0]
            arrayOf(bandSeekBar0, bandSeekBar1, bandSeekBar2, bandSeekBar3, bandSeekBar4).forEachIndexed { band, bar ->
                bar?.progress = equalizer.getBandLevel(band.toShort()) - minLevel
            }
        }
        parent?.tag = position
    }

    /**
     * Nothing is done when the selection clears.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
