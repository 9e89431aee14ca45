package review

/**
 * The backend's review calls. Nothing in the app calls one yet, so it declares no method; a caller
 * that needs one adds it here.
 */
interface ReviewService
