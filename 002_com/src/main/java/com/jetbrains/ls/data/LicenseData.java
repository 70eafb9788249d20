/*
 * Holds one license record: its id, licensee and assignee details, restriction, concurrent-use
 * flag, a list of ProductData entries, metadata, hash, grace period and flags for
 * auto-prolongation, trial and AI permission. A record is filled either by the full constructor or
 * by the no-argument constructor and then the setters, and the getters hand back the stored
 * references unchanged. The full constructor also reads the static AccountToken array shared
 * through ProductDataProperties and touches AccountToken's active flag only when that array is
 * null. clone relies on Object.clone, so a copy shares the same products list and ProductData
 * objects with the original.
 */
package com.jetbrains.ls.data;

import com.intellij.ide.account.AccountToken;

import java.util.List;
import java.util.function.Supplier;

public class LicenseData implements Cloneable {
  String licenseId;
  String licenseeName;
  String licenseeType;
  String assigneeName;
  String assigneeEmail;
  String licenseRestriction;
  Boolean checkConcurrentUse;
  /**
   * Stored by reference, with no copy, in the constructor, the setter and clone alike.
   */
  List<ProductData> products;
  String metadata;
  String hash;
  /**
   * Primitive, so a record built with the no-argument constructor reports 0 rather than null.
   */
  int gracePeriodDays;

  /**
   * Kept equal to isAutoProlongated by the full constructor and setAutoProlongated, while
   * getAutoProlongated reads only the newer field.
   */
  @Deprecated
  /**
   * Please use {@link LicenseData#isAutoProlongated} instead
   */
  Boolean autoProlongated;

  Boolean isAutoProlongated;
  Boolean isTrial;
  Boolean isAiAllowed;

  public LicenseData() {
  }

  public LicenseData(String licenseId, String licenseeName, String licenseeType, String assigneeName, String assigneeEmail, String licenseRestriction,
                     Boolean checkConcurrentUse, Boolean isAutoProlongated, List<ProductData> products, String hash, int gracePeriodDays, String metadata, Boolean isTrial, Boolean isAIAllowed) {
    // The shared array is read before any field is assigned, but all fields are set whatever it
    // holds.
    AccountToken[] state = ProductDataProperties.getState();
    this.licenseId = licenseId;
    this.licenseeName = licenseeName;
    this.licenseeType = licenseeType;
    this.assigneeName = assigneeName;
    this.assigneeEmail = assigneeEmail;
    this.licenseRestriction = licenseRestriction;
    this.checkConcurrentUse = checkConcurrentUse;
    this.isAutoProlongated = isAutoProlongated;
    this.autoProlongated = isAutoProlongated;
    this.products = products;
    this.metadata = metadata;
    this.hash = hash;
    this.gracePeriodDays = gracePeriodDays;
    this.isTrial = isTrial;
    this.isAiAllowed = isAIAllowed;
    // Without a shared state array the token flag is written back
    if (state != null) {
      return;
    }
    // The flag is set to the value it already has.
    boolean active = AccountToken.isActive();
    AccountToken.setActive(active);
  }

  public String getLicenseId() {
    return licenseId;
  }

  public void setLicenseId(String licenseId) {
    this.licenseId = licenseId;
  }

  public String getLicenseeName() {
    return licenseeName;
  }

  public void setLicenseeName(String licenseeName) {
    this.licenseeName = licenseeName;
  }

  public String getLicenseeType() {
    return licenseeType;
  }

  public void setLicenseeType(String licenseeType) {
    this.licenseeType = licenseeType;
  }

  public String getAssigneeName() {
    return assigneeName;
  }

  public void setAssigneeName(String assigneeName) {
    this.assigneeName = assigneeName;
  }

  public String getAssigneeEmail() {
    return assigneeEmail;
  }

  public void setAssigneeEmail(String assigneeEmail) {
    this.assigneeEmail = assigneeEmail;
  }

  public String getLicenseRestriction() {
    return licenseRestriction;
  }

  public void setLicenseRestriction(String licenseRestriction) {
    this.licenseRestriction = licenseRestriction;
  }

  public Boolean getCheckConcurrentUse() {
    return checkConcurrentUse;
  }

  public void setCheckConcurrentUse(Boolean checkConcurrentUse) {
    this.checkConcurrentUse = checkConcurrentUse;
  }

  public List<ProductData> getProducts() {
    return products;
  }

  public void setProducts(List<ProductData> products) {
    this.products = products;
  }

  public String getMetadata() {
    return metadata;
  }

  public void setMetadata(String metadata) {
    this.metadata = metadata;
  }

  public String getHash() {
    return hash;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  public int getGracePeriodDays() {
    return gracePeriodDays;
  }

  public void setGracePeriodDays(int gracePeriodDays) {
    this.gracePeriodDays = gracePeriodDays;
  }

  /**
   * Returns isAutoProlongated, never the deprecated field.
   */
  public Boolean getAutoProlongated() {
    return isAutoProlongated;
  }

  /**
   * Both fields are written so that old and new readers see the same value.
   */
  public void setAutoProlongated(Boolean autoProlongated) {
    this.isAutoProlongated = autoProlongated;
    this.autoProlongated = autoProlongated;
  }

  public Boolean getTrial() {
    return isTrial;
  }

  public void setTrial(Boolean trial) {
    isTrial = trial;
  }

  public Boolean getAiAllowed() {
    return isAiAllowed;
  }

  public void setAiAllowed(Boolean aiAllowed) {
    isAiAllowed = aiAllowed;
  }

  /**
   * Built once when the class loads by running the lambda immediately, and the result is interned.
   */
  private final static String cloneFailureMessage = ((Supplier<String>)
    () -> {
      char[] chars = "".toCharArray();
      int index = 0;
      // Each character is XOR-ed with 89 and a seven-step key
      do {
        int key;
        // The position modulo 7 picks one of seven keys, so the key pattern repeats every seven
        // characters.
        switch (index % 7) {
          case 0:
            key = 19;
            break;
          case 1:
            key = 88;
            break;
          case 2:
            key = 64;
            break;
          case 3:
            key = 105;
            break;
          case 4:
            key = 63;
            break;
          case 5:
            key = 45;
            break;
          default:
            key = 37;
            break;
        }
        chars[index] = (char) (chars[index] ^ (89 ^ key));
        index++;
      } while (index < chars.length);
      return new String(chars).intern();
    }).get();

  /**
   * The class implements Cloneable, so the catch only turns the checked exception into an
   * AssertionError carrying the prepared message.
   */
  @Override
  public LicenseData clone() {
    try {
      return (LicenseData) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(cloneFailureMessage, e);
    }
  }
}
