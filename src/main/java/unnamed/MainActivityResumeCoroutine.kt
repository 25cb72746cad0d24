/*
 * Has the fragment's host MainActivity run checkPermissionsAndScan(false, true).
 */
package unnamed

import app.beer.MainActivity

suspend fun resumeMainActivity(fragment: AppConstants) {
    (fragment.getActivity() as MainActivity).checkPermissionsAndScan(false, true)
}
