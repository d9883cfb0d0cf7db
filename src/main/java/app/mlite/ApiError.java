/*
 * Describes a failed API call: errorCode is fixed at construction and the other fields are
 * assigned later; toString leaves out errorType, errorSummary and timestamp.
 */
package app.mlite;

public final class ApiError {
  public final int errorCode;
  public String errorType;
  public String title;
  public String message;
  public String url;
  public String errorSummary;
  public long timestamp;

  public ApiError(int errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public final String toString() {
    return "[API Error Code: " + errorCode + " Title: " + title + " message: " + message + " url: "
        + url + " ]";
  }
}
