/*
 * Serves as a common base for the app's activities. It wraps the base context with ViewPump and
 * records pause state in a public flag. Its final onStart and onStop both call analytics setup, so
 * subclasses cannot bypass that. It also provides shared helpers for system names, home
 * navigation, toggling between loading and content views, and a dialog describing which houses a
 * planet rules, which is computed from the chart's ascendant sign.
 */
package au.com.evnelia.asta.app

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import androidx.appcompat.app.AlertDialog

import app.callbacks.BaseDialogClickListener

import app.astro.HouseCusps
import app.astro.Modality

import app.ui.AppTelemetry

import app.ui.UiUtils

import astrology.LabelLookup
import astrology.Planet
import astrology.Rashi

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import app.shared.ChartInput

abstract class BaseActivity : AppCompatActivity() {

    @JvmField
    var paused = false

    /**
     * Wrapping here, with final preventing an override, routes every subclass's view inflation
     * through ViewPump.
     */
    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base))
    }

    fun getSystemName(modality: Modality): String {
        // Only ordinals 0 to 2 have a name; any other ordinal yields null, and the !! below throws
        // NullPointerException.
        val id = when(modality.ordinal) {
            0 -> R.string.str_sys_a_name
            1 -> R.string.str_sys_b_name
            2 -> R.string.str_sys_c_name
            else -> null
        }
        return getString(id!!)
    }

    fun goHome() {
        val home = Intent(Intent.ACTION_MAIN)
        home.addCategory(Intent.CATEGORY_HOME)
        // The home intent opens the launcher in a new task, and finish() then removes this
        // activity from the back stack.
        home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(home)
        finish()
    }

    fun showHouseInfo(planet: Planet, chartInput: ChartInput) {
        val view = layoutInflater.inflate(R.layout.layout_house_info, null)
        view.findViewById<TextView>(R.id.id_transit_info_head).text =
                Html.fromHtml(UiUtils.getFormattedString(R.string.str_transit_house_info_header,
                        planet.getTranslatedName()))
        val body = view.findViewById<TextView>(R.id.id_transit_info_body)

        val housePlaces = ArrayList<Int>()
        if (planet === Planet.RAHU) {
            // RAHU and KETU get fixed values above 12 instead of computed houses; these values
            // select the p0 text below.
            housePlaces.add(13)
        } else if (planet === Planet.KETU) {
            housePlaces.add(14)
        } else {
            // Chart data must be HouseCusps; any other type throws ClassCastException.
            val chart = chartInput.data as HouseCusps
            val ascSign = Rashi.fromLongitude(chart.ascendant)
            var houseIndex: Int
            for (rashi in Rashi.values()) {
                if (rashi.owner === planet) {
                    // This counts houses from the ascendant sign as house 1. With the ascendant at
                    // ordinal 3: ordinal 5 gives 2, so house 3; ordinal 3 gives 0, then 12, then
                    // 0, so house 1; ordinal 1 gives -2, then 10, so house 11.
                    houseIndex = rashi.ordinal - ascSign.ordinal
                    if (houseIndex <= 0)
                        houseIndex = houseIndex % 12 + 12
                    houseIndex %= 12
                    housePlaces.add(houseIndex + 1)
                }
            }
        }

        // At least one entry is needed; a planet that owns no Rashi leaves the list empty, and
        // indexing it throws.
        val houseNameOne = LabelLookup.nameOf(housePlaces[0])
        var description: String

        if (housePlaces[0] > 12) {
            description = UiUtils.getFormattedString(
                    R.string.str_aa_planet_desc_p0, planet.getTranslatedName(), houseNameOne)
        } else {
            description = UiUtils.getFormattedString(
                    R.string.str_aa_planet_desc_p1, planet.getTranslatedName(),
                    housePlaces[0], houseNameOne)
            // When the planet owns two signs, the p2 text wraps the first description and adds the
            // second house and its name.
            if (housePlaces.size > 1) {
                val houseNameTwo = LabelLookup.nameOf(housePlaces[1])
                description = UiUtils.getFormattedString(R.string.str_aa_planet_desc_p2, description,
                        planet.getTranslatedName(), housePlaces[1], houseNameTwo)
            }
        }

        body.text = Html.fromHtml(description)

        val builder = AlertDialog.Builder(this, R.style.AppThemeAlertDialog)
        // Because the dialog cannot be cancelled, only the OK button dismisses it.
        builder.setCancelable(false)
        builder.setView(view)
        builder.setCustomTitle(
            UiUtils.createDialogTitle(R.string.str_transit_house_info_title,
                    R.layout.control_dialog_list_title, this))

        builder.setPositiveButton(R.string.str_ok, BaseDialogClickListener())
        val dialog = builder.create()
        dialog.show()
        // Padding is applied after show(), once the dialog's views exist.
        UiUtils.padButtonPanel(dialog)
    }

    fun showLoadingView(progressId: Int, contentId: Int, show: Boolean) {

        val progressLayout = findViewById<View>(progressId)
        val contentLayout = findViewById<View>(contentId)

        // Each state uses its own toolbar id, so both compatToolbarLoading and compatToolbar must
        // exist in the current layout, as must progressId and contentId.
        if (show) {
            progressLayout.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
            UiUtils.setupActionBar(this, R.id.compatToolbarLoading)
            UiUtils.setupToolbarTitle(this, R.id.compatToolbarLoading)
        } else {
            progressLayout.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE
            UiUtils.setupActionBar(this, R.id.compatToolbar)
            UiUtils.setupToolbarTitle(this, R.id.compatToolbar)
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    final override fun onStart() {
        super.onStart()
        // onStart and onStop both call initAnalytics, and final keeps subclasses from overriding
        // either call.
        AppTelemetry.initAnalytics()
    }

    final override fun onStop() {
        super.onStop()
        AppTelemetry.initAnalytics()
    }

    companion object {
        const val NO_FLAG = 0
    }
}
