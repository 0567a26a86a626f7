/*
 * Validates the word count of a console command before its handler reads the split words. Each
 * command id accepts exactly one count, and that count includes the command word itself. On a
 * match it prints nothing and returns true. On a mismatch, or for an id with no case, it prints a
 * format-error message and a prompt and returns false.
 */
package test;

public class Checker {
    /**
     * Example: "login u p" splits into 3 words, so check(1, 3) returns true, while check(1, 2)
     * leaves case 1 through its break and reaches the error lines.
     */
    public static boolean check(int id, int length) {

        switch (id) {
            case 0:
                if (length == 1)
                    return true;
                break;
            case 1:
                if (length == 3) {
                    return true;
                }
                break;
            case 2:
                if (length == 4) {
                    return true;
                }
                break;
            case 3:
                if (length == 1) {
                    return true;
                }
                break;
            case 4:
                if (length == 4) {
                    return true;
                }
                break;
            case 5:
                if (length == 2) {
                    return true;
                }
                break;
            case 6:
                if (length == 1) {
                    return true;
                }
                break;
            case 7:
                if (length == 1) {
                    return true;
                }
                break;
            case 8:
                if (length == 4) {
                    return true;
                }
                break;
            case 9:
                if (length == 1) {
                    return true;
                }
                break;
            case 10:
                if (length == 4) {
                    return true;
                }
                break;
            case 11:
                if (length == 3) {
                    return true;
                }
                break;
            case 12:
                if (length == 1) {
                    return true;
                }
                break;
        }

        // Reached by every count mismatch and by any id with no case; unlike the prompts
        // ClientStrap prints, this one carries no username.
        System.out.println("命令格式错误");
        System.out.print(" > ");
        return false;
    }

}
