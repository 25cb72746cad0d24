package unnamed

import java.util.ArrayList

private suspend fun FileBrowserFragment.saveListLambda(it: ArrayList<*>): Boolean {
    // The result of loadFilesByIds is returned unchanged.
    val result = mainViewModel.loadFilesByIds(it)

    return result
}
