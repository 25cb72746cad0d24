package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The activity's view model, which holds the playing queue and track, seen from one of its fragments. */
fun createPlaybackViewModel(fragment: Fragment) = ViewModelProvider(fragment.requireActivity())[MenuActivityViewModel::class.java]
