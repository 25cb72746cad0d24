package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Common base of the app's dialogs: a bottom-sheet DialogFragment (they look up design_bottom_sheet). */
open class BaseDialogFragment : BottomSheetDialogFragment()
