/*
 * Resolves layout ids and view tags to binding objects for the signup module and lists the mappers
 * of the modules it depends on. getDataBinder turns the global layout id into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then requires the view's tag to equal the expected layout tag (the
 * signup form also has an Arabic variant) before building the binding.
 */
package com.qp.signup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.signup.databinding.SignupFragmentEmailValidationBindingImpl;
import com.qp.signup.databinding.SignupFragmentEmailVerifyBindingImpl;
import com.qp.signup.databinding.SignupFragmentForgotPasswordBindingImpl;
import com.qp.signup.databinding.SignupFragmentSignInBindingImpl;
import com.qp.signup.databinding.SignupFragmentSignupBindingArImpl;
import com.qp.signup.databinding.SignupFragmentSignupBindingImpl;
import com.qp.signup.databinding.SignupHeaderBindingImpl;
import com.qp.signup.databinding.SignupToolbarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The lookup tables are static, filled once when the class loads, and shared by all instances.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the eleven mappers added below. Data binding queries them for layouts
    // this module does not own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.usecase.DataBinderMapperImpl());
    result.add(new com.qp.base.presentation.DataBinderMapperImpl());
    result.add(new com.qp.config.DataBinderMapperImpl());
    result.add(new com.qp.core.DataBinderMapperImpl());
    result.add(new com.qp.data.DataBinderMapperImpl());
    result.add(new com.qp.data.network.DataBinderMapperImpl());
    result.add(new com.qp.data.persistence.DataBinderMapperImpl());
    result.add(new com.qp.domain.DataBinderMapperImpl());
    result.add(new com.qp.presentation.DataBinderMapperImpl());
    result.add(new com.qp.validation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks. The local indexes start at 1, so 0 means
    // the layout belongs to another module, and the method returns null so the dependency mappers
    // can try.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each of this module's layouts is expected to carry a layout tag on its root view. Without
      // one, the variant cannot be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag. A mismatch throws instead of building the
      // wrong binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_SIGNUPFRAGMENTEMAILVALIDATION: {
          if ("layout/signup_fragment_email_validation_0".equals(tag)) {
            return new SignupFragmentEmailValidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_fragment_email_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPFRAGMENTEMAILVERIFY: {
          if ("layout/signup_fragment_email_verify_0".equals(tag)) {
            return new SignupFragmentEmailVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_fragment_email_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPFRAGMENTFORGOTPASSWORD: {
          if ("layout/signup_fragment_forgot_password_0".equals(tag)) {
            return new SignupFragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPFRAGMENTSIGNIN: {
          if ("layout/signup_fragment_sign_in_0".equals(tag)) {
            return new SignupFragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_fragment_sign_in is invalid. Received: " + tag);
        }
        // The same layout id has two tags. "layout/signup_fragment_signup_0" builds
        // SignupFragmentSignupBindingImpl, and "layout-ar/signup_fragment_signup_0" builds
        // SignupFragmentSignupBindingArImpl.
        case  LAYOUT_SIGNUPFRAGMENTSIGNUP: {
          if ("layout/signup_fragment_signup_0".equals(tag)) {
            return new SignupFragmentSignupBindingImpl(component, view);
          }
          if ("layout-ar/signup_fragment_signup_0".equals(tag)) {
            return new SignupFragmentSignupBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_fragment_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPHEADER: {
          if ("layout/signup_header_0".equals(tag)) {
            return new SignupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPTOOLBARLAYOUT: {
          if ("layout/signup_toolbar_layout_0".equals(tag)) {
            return new SignupToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Returns null on every path. A null or empty array returns at once. For a known layout, only
   * the first view's tag is checked for presence before the null return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to the global layout id. A null or unknown tag gives 0. Both
   * signup tags give the same signup_fragment_signup id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id from 0 to 3 to its name. SparseArray.get gives null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The local indexes run from 1 to 7, so none of them equals the 0 that INTERNAL_LAYOUT_ID_LOOKUP
   * returns for a missing key.
   */
  private static final int LAYOUT_SIGNUPFRAGMENTEMAILVALIDATION = 1;

  private static final int LAYOUT_SIGNUPFRAGMENTEMAILVERIFY = 2;

  private static final int LAYOUT_SIGNUPFRAGMENTFORGOTPASSWORD = 3;

  private static final int LAYOUT_SIGNUPFRAGMENTSIGNIN = 4;

  private static final int LAYOUT_SIGNUPFRAGMENTSIGNUP = 5;

  private static final int LAYOUT_SIGNUPHEADER = 6;

  private static final int LAYOUT_SIGNUPTOOLBARLAYOUT = 7;

  /**
   * Maps global R.layout ids to the local indexes used by the switch in getDataBinder. It is sized
   * for the seven layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.signup.R.layout.signup_fragment_email_validation, LAYOUT_SIGNUPFRAGMENTEMAILVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.signup.R.layout.signup_fragment_email_verify, LAYOUT_SIGNUPFRAGMENTEMAILVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.signup.R.layout.signup_fragment_forgot_password, LAYOUT_SIGNUPFRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.signup.R.layout.signup_fragment_sign_in, LAYOUT_SIGNUPFRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.signup.R.layout.signup_fragment_signup, LAYOUT_SIGNUPFRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.signup.R.layout.signup_header, LAYOUT_SIGNUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.signup.R.layout.signup_toolbar_layout, LAYOUT_SIGNUPTOOLBARLAYOUT);
  }

  /**
   * Same ids and names as BR, used by convertBrIdToString.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "drwable");
      sKeys.put(2, "index");
      sKeys.put(3, "videoInfoModel");
    }
  }

  /**
   * Eight tags for seven layouts, because signup_fragment_signup has both a default tag and a
   * layout-ar tag.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/signup_fragment_email_validation_0", com.qp.signup.R.layout.signup_fragment_email_validation);
      sKeys.put("layout/signup_fragment_email_verify_0", com.qp.signup.R.layout.signup_fragment_email_verify);
      sKeys.put("layout/signup_fragment_forgot_password_0", com.qp.signup.R.layout.signup_fragment_forgot_password);
      sKeys.put("layout/signup_fragment_sign_in_0", com.qp.signup.R.layout.signup_fragment_sign_in);
      sKeys.put("layout/signup_fragment_signup_0", com.qp.signup.R.layout.signup_fragment_signup);
      sKeys.put("layout-ar/signup_fragment_signup_0", com.qp.signup.R.layout.signup_fragment_signup);
      sKeys.put("layout/signup_header_0", com.qp.signup.R.layout.signup_header);
      sKeys.put("layout/signup_toolbar_layout_0", com.qp.signup.R.layout.signup_toolbar_layout);
    }
  }
}
