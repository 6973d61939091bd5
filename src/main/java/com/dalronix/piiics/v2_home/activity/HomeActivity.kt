/*
 * Hosts the main bottom-navigation screen, where tapping a tab pushes that tab's fragment into one
 * container and hides the others instead of removing them, while the profile tab opens a separate
 * screen. onCreate builds the view binding, toolbar, bottom bar and Batch in-app messaging, and
 * onStart then selects the home tab so its fragment is shown. Tab fragments call back through the
 * IOMain2Activity methods, several of which start other activities. The companion's start helpers
 * build the launching intent, and one of them asks for the cart to open over the home screen.
 */
package com.dalronix.piiics.v2_home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.batch.android.Batch
import com.dalronix.piiics.R
import com.dalronix.piiics.data.db.entity.UserEntity
import com.dalronix.piiics.databinding.V2ActivityHomeBinding
import com.dalronix.piiics.main_activity.DialogOpenLastCreationEditorV2
import com.dalronix.piiics.main_activity.IOMain2Activity
import com.dalronix.piiics.main_activity.Main2Activity
import com.dalronix.piiics.main_activity.fragments.TabBaseMainFragment
import com.dalronix.piiics.main_activity.fragments.account.AccountLoggedInFragment
import com.dalronix.piiics.main_activity.fragments.account.AccountLoggedOutFragment
import com.dalronix.piiics.main_activity.fragments.home.Home2Fragment
import com.dalronix.piiics.main_activity.fragments.notifications.NotificationsLoggedInFragment
import com.dalronix.piiics.main_activity.fragments.referal.ReferralLoggedInFragment
import com.dalronix.piiics.main_activity.fragments.referal.ReferralNotLoginFragment
import com.dalronix.piiics.my_orders_activity.MyOrdersActivity
import com.dalronix.piiics.v2_cart.activity.CartActivity
import com.dalronix.piiics.v2_kotlin.Product
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin
import com.dalronix.piiics.v2_my_info_kotlin.MyInfoActivityKotlin
import com.dalronix.piiics.v2_product_page_kotlin.ProductPageActivityKotlin
import io.reactivex.Single

class HomeActivity : AppCompatActivity(), IOMain2Activity {

  private lateinit var binding: V2ActivityHomeBinding
  /**
   * Fixed at true, so the drafts and referral tabs always push their logged-in fragments.
   */
  private val isUserLoggedIn = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = V2ActivityHomeBinding.inflate(layoutInflater)
    setContentView(binding.root)

    initToolbar()
    initBottomBar()
    enableBatchMessaging()
    // startCartFromHome's request (its position 0 is the home tab, which onStart selects anyway);
    // a recreated screen does not open the cart again.
    if (savedInstanceState == null && intent.getBooleanExtra(START_CART_ACTIVITY, false)) {
      startActivity(Intent(this, CartActivity::class.java))
    }

    Batch.User.trackEvent("screen_visited", "Home page")
  }

  override fun onStart() {
    super.onStart()
    // Setting the selected id runs the selection listener as a tap would, so each return to this
    // screen pushes the home fragment again, reusing it if it was already added.
    binding.bottomNavigationMenu.selectedItemId = R.id.home
  }

  override fun setToolBarTitle(title: String?) {

  }

  private fun initToolbar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayShowTitleEnabled(false)
  }

  private fun initBottomBar() {
    // A null tint list leaves the menu icons in their own colors.
    binding.bottomNavigationMenu.itemIconTintList = null
    // Returning true marks the tapped item as selected, and the else branch returns false so
    // unknown ids leave the selection unchanged.
    binding.bottomNavigationMenu.setOnNavigationItemSelectedListener {
      when (it.itemId) {
        R.id.home -> {
          pushFragment(Home2Fragment.TAG)
          true
        }
        R.id.drafts -> {
          if (!isUserLoggedIn) {
            pushFragment(AccountLoggedOutFragment.TAG)
          } else {
            pushFragment(AccountLoggedInFragment.TAG)
          }
          true
        }
        R.id.profile -> {
          MyInfoActivityKotlin.start(this)
          true
        }

        R.id.referral -> {
          if (!isUserLoggedIn) {
            pushFragment(ReferralNotLoginFragment.TAG)
          } else {
            pushFragment(ReferralLoggedInFragment.TAG)
          }
          true
        }
        else -> false
      }
    }
  }

  private fun enableBatchMessaging() {
    // Do-not-disturb is turned off first, and then any in-app message that Batch held back is
    // taken from its queue and shown once.
    Batch.Messaging.setDoNotDisturbEnabled(false)

    val message = Batch.Messaging.popPendingMessage()
    if (message != null)
      Batch.Messaging.show(this, message)
  }

  private fun pushFragment(tag: String) {
    // The lookup is by tag, so each tab fragment is added at most once and later taps only show it
    // again.
    var fragment: TabBaseMainFragment<*>? =
      supportFragmentManager.findFragmentByTag(tag) as TabBaseMainFragment<*>?
    val transaction = supportFragmentManager.beginTransaction()
    //Pour chaque fragment
    if (!supportFragmentManager.fragments.isNullOrEmpty()) {
      for (otherFragment in supportFragmentManager.fragments) {
        // si c'est un fragment d'un onglet et si ce n'est pas le fragment que l'on souhaite charger
        if (otherFragment is TabBaseMainFragment<*> && otherFragment.getTAG() != tag) {
          //on le cache
          transaction.hide(otherFragment)
        }
      }
    }

    //S'il existe déjà on l'affiche simplement sinon on l'ajoute
    // TODO: find a way to insert fragment in if/else with "add"
    if (fragment == null) {
      // Tags with no branch here, such as the logged-out account or referral tags, fall through to
      // else and get a Home2Fragment registered under that tag.
      val view = when (tag) {
        Home2Fragment.TAG -> {
          Home2Fragment.newInstance()
        }
        ReferralLoggedInFragment.TAG -> {
          ReferralLoggedInFragment.newInstance()
        }
        AccountLoggedInFragment.TAG -> {
          AccountLoggedInFragment.newInstance()
        }
        NotificationsLoggedInFragment.TAG -> {
          NotificationsLoggedInFragment.newInstance()
        }
        else -> Home2Fragment.newInstance()
      }
      if (view is Fragment) {
        // The new fragment is added by its own transaction, separate from the outer one that holds
        // the hides.
        showFragment(view, tag)
      }
    } else {
      transaction.show(fragment)
      // A reused fragment is asked to show its title again.
      fragment.showFragmentTitle()
    }
    // Allowing state loss means a tab switch after onSaveInstanceState does not throw, but these
    // hide and show changes can then be lost if the state is restored.
    transaction.commitAllowingStateLoss()
  }

  private fun showFragment(fragment: Fragment, tag: String) {
    val transaction = supportFragmentManager.beginTransaction()
    // The fragment is added into the container view under the tag that pushFragment later searches
    // for. Plain commit() throws if the state has already been saved.
    transaction.add(R.id.container, fragment, tag)
    transaction.commit()
  }

  override fun gotoLoginActivity() {
    // Passes Main2Activity's class name and the id of the selected bottom-bar item, with an empty
    // last argument.
    LoginActivityKotlin.start(this, Main2Activity::class.java.name, binding.bottomNavigationMenu.selectedItemId, "")
  }

  override fun gotoFamilyActivity(productType: Product?) {
    // A null product opens nothing.
    if (productType != null) {
      ProductPageActivityKotlin.start(this, productType)
    }
  }

  override fun clickShareMyCode() {
    TODO("Not yet implemented")
  }

  override fun getUserInfoLocal(): Single<UserEntity> {
    TODO("Not yet implemented")
  }

  override fun goToMyOrdersActivity() {
    MyOrdersActivity.start(this)
  }

  override fun goToMyInfoActivity() {
    MyInfoActivityKotlin.start(this)
  }

  override fun goToHelpActivity() {
    TODO("Not yet implemented")
  }

  override fun goToSettingsActivity() {
    TODO("Not yet implemented")
  }

  override fun showDialogHowDoesItsWork(dialogMessage: Int) {
    TODO("Not yet implemented")
  }

  override fun openDialogOpenLastCreationV2(productType: Product?, idCreation: String?) {
    val dialogFragment =
      supportFragmentManager.findFragmentByTag(DialogOpenLastCreationEditorV2.TAG)
    if (dialogFragment == null) {
      val dialog = DialogOpenLastCreationEditorV2.newInstance(
        productType?.name,
        idCreation
      )
      supportFragmentManager.beginTransaction().add(
        dialog,
        DialogOpenLastCreationEditorV2.TAG
      ).commitAllowingStateLoss()
    } else {
      supportFragmentManager.beginTransaction().show(dialogFragment).commitAllowingStateLoss()
    }
  }

  override fun onButtonMoreInfoClick() {
    TODO("Not yet implemented")
  }

  override fun goToHomeScreen() {
    TODO("Not yet implemented")
  }

  override fun showLoader() {
    TODO("Not yet implemented")
  }

  override fun hideLoader() {
    TODO("Not yet implemented")
  }

  companion object {
    private const val BOTTOM_BAR_SET_CURRENT_POSITION = "BOTTOM_BAR_SET_CURRENT_POSITION"
    private const val START_CART_ACTIVITY = "START_CART_ACTIVITY"

    @JvmStatic
    fun start(context: Context, clearTask: Boolean) {
      val intent = Intent(context, HomeActivity::class.java)

      if (clearTask) {
        // With both flags, the home screen starts in a new task and the activities of the existing
        // task are finished, so Back does not return to them.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      }

      context.startActivity(intent)
    }

    @JvmStatic
    fun startCartFromHome(context: Context) {
      val intent = Intent(context, HomeActivity::class.java)
      // Zero flags mean no launch flags, so a new home screen is stacked on top of the caller.
      intent.flags = 0
      intent.putExtra(BOTTOM_BAR_SET_CURRENT_POSITION, 0)
      // Read by onCreate on a fresh start, which then opens CartActivity above the home screen.
      intent.putExtra(START_CART_ACTIVITY, true)
      context.startActivity(intent)
    }
  }
}

/**
 * The id argument is not passed on. A non-null fragment is added by tag alone, with no container
 * view, and a null fragment leaves the transaction unchanged.
 */
private fun FragmentTransaction.add(id: Int, fragment: TabBaseMainFragment<*>?, tag: String) {
  if (fragment == null) {
    return
  }

  this.add(fragment, tag)
}
