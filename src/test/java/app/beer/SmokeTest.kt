package app.beer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
@RunWith(RobolectricTestRunner::class)
class SmokeTest { @Test fun t() { check(RuntimeEnvironment.getApplication().getString(R.string.app_name) == "Beer Player") } }
