package garritro.sh4dow.com.garritro;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Stack;

public class MainActivity extends AppCompatActivity {

    //creating all the components necessary
    Button bLog, bPower, bRadiant, bReset, bDelete, bRoot, bSin, bCos, bTan, bPlus, bPi, b1, b2, b3, bMinus, bFactorial,
            b4, b5, b6, bMultiply, bAnswer, b7, b8, b9, bDivide, bOpeningBracket, bClosingBracket, b0, bDot, bEquals;
    TextView input, output;
    double previousAnswer = 0;
    int openBrackets, closingBrackets;
    /**
     * Holds the last input token as a code: 'd' when the input ends in a number (a digit or the S
     * of ANS), 0 when the input is empty, and otherwise the literal last character. Every button
     * handler checks it before appending.
     */
    char lastCharacter;
    boolean decimalSet, rad = false, equalPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //to set full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //to set activity to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Fullscreen and portrait are requested before the content view is set.
        super.onCreate(savedInstanceState);

        //activity main to this activity
        setContentView(R.layout.activity_main);

        initialize();

        //make TextViews scrollable
        input.setMovementMethod(new ScrollingMovementMethod());
        output.setMovementMethod(new ScrollingMovementMethod());

        //set TextViews to empty
        input.setText("");
        output.setText("");

        //initialize values
        openBrackets = 0;
        closingBrackets = 0;
        lastCharacter = 0;
        decimalSet = false;

    }

    /**
     * Toggles the angle mode. The button text shows the mode that is now active, and the default
     * is degrees (rad = false).
     */
    public void radiant(View view)
    {
        if (rad)
        {
            bRadiant.setText("DEG");
            rad = false;
        }
        else
        {
            bRadiant.setText("RAD");
            rad = true;
        }
    }

    /**
     * will clear screen output
     */
    public void clearOutput()
    {
        output.setText("");
    }

    /**
     * will clear input on screen
     * also sets bracket counts to 0, last character to 0 and decimal set to false
     */
    public void clearInput()
    {
        input.setText("");
        lastCharacter = 0;
        decimalSet = false;
        openBrackets = 0;
        closingBrackets = 0;
    }

    /**
     * will set the output to d with up to 15 decimal places
     * @param d is a double to be set in output
     */
    public void setOutput(double d)
    {
        // The "0" pattern prints no trailing zeros and no fraction when none is needed. With up to
        // 15 fraction digits, 3.0 shows as "3" and 0.1+0.2 (0.30000000000000004) shows as "0.3".
        DecimalFormat df = new DecimalFormat("0");
        df.setMaximumFractionDigits(15);
        output.setText(df.format(d));
    }

    /**
     * will append value onto the input TextView
     * @param value to be added to input
     */
    public void appendInput(String value)
    {
        String str = input.getText().toString();
        str += value;
        input.setText(str);
    }

    /**
     *
     * @param value will set the string to the input text view
     */
    public void setInput(String value)
    {
        input.setText(value);
    }

    /**
     * checks if a number is a whole number or not
     * @param d is the number to be checked
     * @return true if number is whole, false if not
     */
    public boolean isWholeNumber(double d)
    {
        // For example, 4.0 % 1 = 0 gives true, and 4.5 % 1 = 0.5 gives false.
        if (d % 1 == 0)
            return true;
        return false;
    }

    /**
     * will reset value of lastCharacter, openBrackets, closedBrackets, equalPressed and make decimal set false
     * also it will clear the input text view and the output text view
     * @param view is for button to work
     */
    public void reset(View view)
    {
        clearInput();
        clearOutput();
        equalPressed = false;
    }

    public void delete(View view)
    {
        CharSequence array = input.getText();
        char toRemove;

        if (array.length() != 0)
        {

            if (array.length() == 1)
            {
                if (array.charAt(0) == '.')
                {
                    // Deleting a lone dot lets a new dot be typed.
                    decimalSet =  false;
                }

                //no char now as none left after delete
                lastCharacter = 0;

                clearInput();

                return;
            }

            // The input has at least two characters here, so looking back one more character below
            // stays in range.
            toRemove = array.charAt(array.length() - 1);

            if (toRemove == '.')
            {
                array = array.subSequence(0, array.length() - 1);
                decimalSet = false;
            }

            else if (toRemove == '(')
            {
                char beforeBracket = array.charAt(array.length() - 2);

                // "√(" is removed as one unit of two characters.
                if (beforeBracket == '√')
                {
                    array = array.subSequence(0, array.length() - 2);
                }

                //clear input if we are on the last character
                else if (beforeBracket == 'n' || beforeBracket == 's' || beforeBracket == 'g')
                {
                    // Each of "sin(", "cos(", "tan(" and "log(" ends in n, s or g before its
                    // bracket, so all four characters are removed together. If the function is the
                    // whole input, everything is cleared instead.
                    if (array.length() > 4)
                        array = array.subSequence(0, array.length() - 4);
                    else
                    {
                        clearInput();
                        return;
                    }
                }

                else
                    array = array.subSequence(0, array.length() - 1);

                openBrackets--;
            }

            else if (toRemove == ')')
            {
                array = array.subSequence(0, array.length() - 1);
                closingBrackets--;
            }

            //clearInput if only character left in input
            else if (toRemove == 'S')
            {
                // 'S' ends "ANS", so three characters are removed as one token. If ANS is all that
                // is left, the input is cleared.
                if (array.length() > 3)
                    array = array.subSequence(0, array.length() - 3);
                else
                {
                    clearInput();
                    return;
                }
            }

            else
                array = array.subSequence(0, array.length() - 1);

            //clear all input if nothing left after delete
            if (array.length() == 0)
                clearInput();

            else //set the last character in input before this method
            {

                //if new last character is end of a number set last character to a d or else to the last character
                String arr = array.toString();
                // Recomputes lastCharacter from the new end so the next key press is validated
                // against what is now shown.
                char c = arr.charAt(arr.length() - 1);
                // A dot is refused again while the number now at the end already holds one.
                decimalSet = arr.matches(".*\\.\\d*");

                //if last character is digit or end of ANS
                if (isDigit(c) || c == 'S')
                    lastCharacter = 'd';

                else
                    lastCharacter = c;

                //set new input text without removed character
                setInput(array.toString());
            }

        }
    }

    public void log(View view)
    {
        if (lastCharacter == '.' || lastCharacter == ')' || lastCharacter == 'π' || lastCharacter == 'd' || lastCharacter == '!')
            return;

        decimalSet = false;
        appendInput("log(");
        lastCharacter = '(';
        openBrackets++;
    }

    public void sin(View view)
    {
        if (lastCharacter == '.' || lastCharacter == ')' || lastCharacter == 'π' || lastCharacter == 'd' || lastCharacter == '!')
            return;

        decimalSet = false;
        appendInput("sin(");
        lastCharacter = '(';
        openBrackets++;
    }

    public void cos(View view)
    {
        if (lastCharacter == '.' || lastCharacter == ')' || lastCharacter == 'π' || lastCharacter == 'd' || lastCharacter == '!')
            return;


        decimalSet = false;
        appendInput("cos(");
        lastCharacter = '(';
        openBrackets++;
    }

    public void tan(View view)
    {
        if (lastCharacter == '.' || lastCharacter == ')' || lastCharacter == 'π' || lastCharacter == 'd' || lastCharacter == '!')
            return;

        decimalSet = false;
        appendInput("tan(");
        lastCharacter = '(';
        openBrackets++;
    }

    public void equals(View view) throws InterruptedException
    {
        if (input.getText().toString().length() == 0)
        {
            reset(view);
            output.setText("NO INPUT");

            // The message is cleared after 2000 ms on the UI thread. The input and state are reset
            // at once.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    output.setText("");
                }
            }, 2000);

            return;
        }

        //if last Character is a operator or non number of character
        else if (lastCharacter != ')' && lastCharacter != '!' && lastCharacter != 'π' && lastCharacter != 'd')
        {
            // An expression ending in an operator, '(', '.' or a function is rejected without
            // changing the input.
            output.setText("SYNTAX ERROR");

            Handler handler = new Handler();
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    output.setText("");
                }
            }, 1000);

            return;
        }

        //give as many closing brackets as open brackets if there are less closing brackets than open brackets
        else
        {
            //if last character is not a closing bracket and there are more open bracs than close bracs add brac to end of input
            if (lastCharacter != ')' && closingBrackets < openBrackets)
            {
                // Auto-closes open brackets, e.g. "(2+(3" becomes "(2+(3))". It runs only when the
                // input does not already end in ')'. If it does end in ')' with brackets still
                // open, the error branch below is taken.
                int diff = openBrackets - closingBrackets;

                for (int i = 0; i < diff; i++)
                    appendInput(")");

                closingBrackets += diff;
                lastCharacter = ')';
            }

            //if brackets are closed solve equation
            if (openBrackets == closingBrackets)
            {
                // Set before computing, so the next key press starts a new input even if the
                // evaluation stops on an error.
                equalPressed = true;
                compute();
            }

            else
            {
                output.setText("BRACKETS NOT CLOSED");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        output.setText("");
                    }
                }, 1000);

                return;
            }

        }
    }

    /**
     * will solve the input is infix notation and set the result to output
     */
    private void compute()
    {
        //stack for postfix conversion
        Stack<String > stack = new Stack<>();

        String infix = input.getText().toString();


        //output postfix expression
        ArrayList<String> postfix = new ArrayList<String>();

        //INFIX TO POSTFIX
        for (int i = 0; i < infix.length(); i++)
        {
            // The input is scanned one character at a time. Multi-character tokens advance i past
            // their remaining characters.
            char current = infix.charAt(i);

            //NUMBERS OR VARIABLES
            if (isDigit(current) || current == '.' || current == 'A' || current == 'π')
            {
                //ANS
                if (current == 'A')
                {
                    postfix.add("ANS");
                    // Skips the "NS" of "ANS" so the loop resumes after the whole token.
                    i += 2;
                }

                //π
                else if (current == 'π')
                    postfix.add("π");

                else
                {
                    //get whole number
                    String dig = Character.toString(current);

                    //check whole number
                    while (i + 1 < infix.length() && (isDigit(infix.charAt(i + 1)) || infix.charAt(i + 1) == '.'))
                    {
                        // Digits and dots are gathered into one number token, e.g. "12.5" becomes
                        // a single operand.
                        dig += infix.charAt(i + 1);
                        i++;
                    }

                    postfix.add(dig);
                }

            }

            else if ((current == '(') || isOpenTypeBracket(current))
            {
                if (current == '(')
                {
                    stack.push("(");
                }

                else if (current == 's')
                {
                    // Function tokens go on the stack with their "(" so they act as opening
                    // brackets. When the matching ')' arrives, the name is emitted after its
                    // argument, e.g. "sin(30)" becomes postfix "30 sin(".
                    stack.push("sin(");
                    // Skips "in(" of "sin(", so the function's own bracket is not pushed a second
                    // time. The same applies to the +3 for cos/tan/log and the +1 for the '('
                    // after √.
                    i += 3;

                }

                else if (current == 'c')
                {
                    stack.push("cos(");
                    i += 3;
                }

                else if (current == 't')
                {
                    stack.push("tan(");
                    i += 3;
                }

                else if (current == '√')
                {
                    stack.push("root(");
                    i += 1;
                }

                else if (current == 'l')
                {
                    stack.push("log(");
                    i += 3;
                }
            }

            else if (current == ')')
            {
                // Pops operators into postfix until the nearest opening token. Every ')' in the
                // input was only allowed while openBrackets > closingBrackets, so an opening token
                // is on the stack.
                String peeked = stack.peek();
                while (!peeked.equals("(") && !peeked.equals("sin(") && !peeked.equals("cos(") && !peeked.equals("tan(") && !peeked.equals("log(") && !peeked.equals("root("))
                {
                    // Emits an operator that was held back inside the bracket, e.g. in "(2+3)" the
                    // '+' is emitted here.
                    postfix.add(peeked);
                    stack.pop();
                    peeked = stack.peek();
                }

                //add calculus ops in stack to postfix
                switch (peeked)
                {
                    case ("sin("): postfix.add("sin("); break;
                    case ("cos("): postfix.add("cos("); break;
                    case ("tan("): postfix.add("tan("); break;
                    case("log("): postfix.add("log("); break;
                    case ("root("): postfix.add("root("); break;
                }

                // Drops the opening token whose function name was just emitted, so it isn't
                // emitted again when the stack is flushed.
                if (!stack.isEmpty())
                    stack.pop();

            }

            else if (current == '!')
                postfix.add("!");

            //else if it is an operator e.g + * - /
            else if (isOperator(current))
            {
                // Pops operators of equal or higher precedence first, which makes + - * /
                // left-associative: "8-3-2" gives postfix "8 3 - 2 -" = 3. The pops stop at an
                // opening token so nothing escapes its bracket.
                while (!stack.isEmpty() && !openingParenthesis(stack.peek()) && higherPrecidence(stack.peek(), current))
                {
                    postfix.add(stack.pop());
                }
                // Only single-character operators reach here. A '-' that opens the input or a
                // bracket negates: it gets a 0 on its left, e.g. "(-2)" becomes "0 2 -".
                if (current == '-' && (i == 0 || infix.charAt(i - 1) == '('))
                    postfix.add("0");
                stack.push(Character.toString(current));
            }

        }

        // Flushes the remaining operators. After this the stack is empty and is reused as the
        // value stack below.
        while(!stack.isEmpty())
            postfix.add(stack.pop());


        //build postfix string
        String post = "";
        for (String s : postfix)
                post = post + s + " ";



        //POSTFIX TO RESULT

        for(int pointer = 0; pointer != postfix.size(); pointer++)
        {
            //get postfix at pointer notation
            String current = postfix.get(pointer);

            //if current is a number push to stack
            if (isOperand(current))
                stack.push(current);

            else if (current.equals("ANS"))
                stack.push(Double.toString(previousAnswer));

            else if (current.equals("π"))
                stack.push(Double.toString(Math.PI));

            else if (current.equals("!"))
            {
                // Factorial applies to the single value on top of the stack, so 3! gives 6 and
                // 2.5!, a negative value or one above 20 (past what a long holds) gives the error.
                double val = Double.parseDouble(stack.pop());

                //if val is a whole postive number up to 20
                if (isWholeNumber(val) && val >= 0 && val <= 20)
                {
                    long value = factorial((int) val);
                    stack.push(Long.toString(value));
                }

                //else error
                else
                {
                    output.setText("FACTORIAL NOT POSSIBLE");

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            output.setText("");
                        }
                    }, 1000);

                    // Leaves previousAnswer and the output value untouched because the evaluation
                    // stops here.
                    return;

                }
            }

            else if (current.equals("sin("))
            {
                String temp = stack.pop();
                double toPush;
                // When rad is true the argument is taken as radians; otherwise it is converted
                // from degrees, e.g. sin(30) in DEG = 0.5.
                if (rad)
                {
                    toPush = Math.sin(Double.parseDouble(temp));
                }
                else
                {
                    toPush = Math.sin(Math.toRadians(Double.parseDouble(temp)));
                }

                stack.push(Double.toString(toPush));

            }

            else if (current.equals("cos("))
            {
                String temp = stack.pop();
                double toPush;
                if (rad)
                    toPush = Math.cos(Double.parseDouble(temp));

                else
                    toPush = Math.cos(Math.toRadians(Double.parseDouble(temp)));

                stack.push(Double.toString(toPush));

            }

            else if (current.equals("tan("))
            {
                String temp = stack.pop();
                double toPush;

                if (rad)
                    toPush = Math.tan(Double.parseDouble(temp));

                else
                    toPush = Math.tan(Math.toRadians(Double.parseDouble(temp)));

                stack.push(Double.toString(toPush));

            }

            else if (current.equals("log("))
            {
                // log is base 10, e.g. log(1000) = 3.
                stack.push(Double.toString(Math.log10(Double.parseDouble(stack.pop()))));
            }

            else if (current.equals("root("))
            {
                String temp = stack.pop();
                // Square root of a negative value shows an error and stops the evaluation.
                if (Double.parseDouble(temp) >= 0)
                    stack.push(Double.toString(Math.sqrt(Double.parseDouble(temp))));

                else
                {
                    output.setText("NEGATIVE ROOT NOT POSSIBLE");

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            output.setText("");
                        }
                    }, 1000);

                    return;

                }
            }

            else if (isOperator(current.charAt(0)))
            {
                //special operator minus sign
                if (current.charAt(0) == '-' && stack.size() == 1)
                    stack.push(Double.toString(Double.parseDouble(stack.pop()) * -1));

                else
                {
                    // Binary case. The right operand is on top, so it is popped first: "8/2" →
                    // postfix "8 2 /" gives left 8, right 2, total 4. A negating '-' has its 0 on
                    // the left, e.g. a leading "-5" gives "0 5 -".
                    double total = 0;
                    double right = Double.parseDouble(stack.pop());
                    double left = Double.parseDouble(stack.pop());

                    switch (current.charAt(0))
                    {
                        case '+':
                            total = left + right;
                            break;
                        case '-':
                            total = left - right;
                            break;
                        case '*':
                            total = left * right;
                            break;
                        case '/':
                            total = left / right;
                            break;
                        case '^':
                            total = Math.pow(left, right);
                            break;
                    }

                    stack.push(Double.toString(total));
                }
            }
        }

        //result
        double result = Double.parseDouble(stack.pop());

        //set previous answer to result of new calculation
        previousAnswer = result;

        //set output as previous calculation result
        setOutput(result);

    }

    /**
     *
     * @param f is the number whose factorial is needed
     * @return the calculated factorial
     */
    public static long factorial(int f)
    {
        // Precondition 0 <= f <= 20; the caller only passes whole values in that range. A long is
        // exact only up to 20! = 2432902008176640000.
        if(f==0)
            return 1;  // Base case

        // The int f is widened to long for the multiplication, e.g. 5 * 4! = 5 * 24 = 120.
        return f*factorial(f-1);//Recursive call
    }


    /**
     *
     * @param str is the number in string form to be checked
     * @return true if number false if not
     */
    public static boolean isOperand (String str)
    {
        // Matches plain decimal strings with an optional leading minus, such as "12", "-0.5" and
        // "3.0". "ANS" and "π" don't match and are handled by their own branches.
        return str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * checks if char is (,s,c,t,l or √
     * @param c is character to be checked
     * @return true if character opens a bracket
     */
    public boolean isOpenTypeBracket(char c)
    {
        return (c == '(') || (c == 's') || (c == 'c') || (c == 't') || (c == 'l') || (c == '√' );
    }

    /**
     * will check if x is an opening calculus operator
     * @param x is a string to be checked
     * @return true if x is one of the opening calculus operators else false
     */
    public static boolean openingParenthesis(String x)
    {
        //chec if string is any of the given strings
        return ((x.equals("(")) || (x.equals("sin(")) || (x.equals("cos(")) || (x.equals("tan(")) || (x.equals("log(")) || (x.equals("root(")));
    }

    /**
     * will return true if x has higher precedencd
     * @param x is a string
     * @param y is the operator x is compared with
     * @return true if x has higher predence
     */
    public static boolean higherPrecidence(String x, char y)
    {
        // Only the first character of x is compared. Two '^' do not pop each other, so power is
        // right-associative: 2^3^2 = 2^9 = 512.
        char c = x.charAt(0);

        //if current is a power operator and x is a power operator
        if ((c == '^') && (y == '^'))
            return false;

        else
            return precedence(c) >= precedence(y);


    }

    public boolean isDigit(char c)
    {
        return ((c == '1') || (c == '2') || (c == '3') || (c == '4') || (c == '5') || (c == '6') || (c == '7') || (c == '8') || (c == '9') || (c == '0'));
    }

    /**
     * will return the precedence of c
     * @param c to be checked
     * @return 1 if operator is + or - 2 if it is * or / and 3 if it is ^ and 0 if it is anything else
     */
    public static int precedence(char c)
    {
        //addition and subtraction
        if ((c == '+') || (c == '-'))
            return 1;

            //multiplication and division
        else if ((c == '*') || (c == '/') || (c == 'x'))
            return 2;

            //power
        else if (c == '^')
            return 3;

            //problem
        else
            return 0;
    }

    public void power(View view)
    {
        checkEqualPressed(view);


        if (lastCharacter == ')' || lastCharacter == 'π' || lastCharacter == 'd')
        {
            decimalSet = false;
            appendInput("^");
            lastCharacter = '^';
        }

    }

    /**
     * After '=', these keys start a fresh input without inserting ANS.
     */
    public void checkEqualPressedOther()
    {
        if (equalPressed)
        {
            clearInput();
            clearOutput();
            equalPressed = false;
        }
    }

    public void pi(View view)
    {
        checkEqualPressedOther();


        if (lastCharacter != '.' && lastCharacter != ')' && lastCharacter != '!' && lastCharacter != 'π' && lastCharacter != 'd')
        {
            decimalSet = false;
            appendInput("π");
            lastCharacter = 'π';
        }

    }

    public void root(View view)
    {
        checkEqualPressedOther();

        //add brackets too
        if (lastCharacter != '.' && lastCharacter != ')' && lastCharacter != '!' && lastCharacter != 'π' && lastCharacter != 'd')
        {
            input.append("√(");
            lastCharacter = '(';
            decimalSet = false;
            openBrackets++;
        }

    }

    public void factorial(View view)
    {
        checkEqualPressed(view);


        if (lastCharacter == ')' || lastCharacter == 'π' || lastCharacter == 'd' || lastCharacter == '!')
        {
            decimalSet = false;
            appendInput("!");
            lastCharacter = '!';
        }

    }

    public void answer(View view)
    {
        digitPlaceCheck("ANS");

    }

    /**
     * After '=', an operator, power or factorial continues from the last result: the input is
     * replaced by "ANS" and the key then applies to it.
     */
    public void checkEqualPressed(View view)
    {
        if (equalPressed)
        {
            clearInput();
            clearOutput();
            answer(view);
            equalPressed = false;
        }
    }

    /**
     * '-' is also accepted right after '(' so a bracket can begin with a negative value, e.g.
     * "(-2)". Other operators need a value on their left.
     */
    public void setOperator(View view, char c)
    {
        checkEqualPressed(view);


        //if last character is first opening brac
        if(lastCharacter == '(' && c == '-')
        {
            decimalSet = false;
            appendInput(Character.toString(c));
            lastCharacter = c;
        }

        else if (lastCharacter == ')' || lastCharacter == 'π' || lastCharacter == 'd' || lastCharacter == '!')
        {
            decimalSet = false;
            appendInput(Character.toString(c));
            lastCharacter = c;
        }
    }

    public void add(View view)
    {
        setOperator(view, '+');
    }

    public void minus(View view)
    {
        // A leading minus is allowed on empty input. After that, lastCharacter is '-' so a digit,
        // ANS, π, '(' or a function can follow.
        if (lastCharacter == 0)
        {
            appendInput("-");
            lastCharacter = '-';
        }

        else
            setOperator(view, '-');
    }

    public void multiply(View view)
    {
        setOperator(view, '*');
    }

    public void divide(View view)
    {
        setOperator(view, '/');
    }

    public void openingBracket(View view)
    {
        if (equalPressed)
        {
            clearInput();
            clearOutput();
            equalPressed = false;
        }

        if (lastCharacter != '.' && lastCharacter != ')' && lastCharacter != '!' && lastCharacter != 'π' && lastCharacter != 'd')
        {
            appendInput("(");
            lastCharacter = '(';
            openBrackets++;
        }

    }

    public void closingBracket(View view)
    {
        if (equalPressed)
        {
            clearInput();
            clearOutput();
            equalPressed = false;
        }

        // A ')' is accepted only while some bracket is still open and only after a value, so "()"
        // and "+)" cannot be typed.
        if (openBrackets > closingBrackets && (lastCharacter == ')' || lastCharacter == '!' || lastCharacter == 'π' || lastCharacter == 'd'))
        {
            appendInput(")");
            lastCharacter = ')';
            closingBrackets++;
        }
    }

    public void dot(View view)
    {
        if (equalPressed)
        {
            clearInput();
            clearOutput();
            equalPressed = false;
        }

        // decimalSet blocks a second dot in the same number. Every operator and function clears
        // it. No dot follows ANS.
        if (!decimalSet && lastCharacter != '.' && lastCharacter != ')' && lastCharacter != '!' && lastCharacter != 'π' && lastCharacter != '%' && !input.getText().toString().endsWith("ANS"))
        {
            // A dot not preceded by a digit gets a leading zero, e.g. "2+" then '.' gives "2+0.".
            if (lastCharacter != 'd')
                appendInput("0.");
            else
            {
                appendInput(".");
            }

            decimalSet = true;
            lastCharacter = '.';
        }

    }
    public boolean isOperator(char c)
    {
        return (c == '+') || (c == '-') || (c == '*') || (c == '/') || (c == '^') || c == 'x';
    }

    public boolean isCalculus(char c)
    {
        return (c == 's') || (c == 'c') || (c == 't') || (c == 'l');
    }

    public void one(View view)
    {
        digitPlaceCheck("1");
    }

    public void two(View view)
    {
        digitPlaceCheck("2");
    }

    public void three(View view)
    {
        digitPlaceCheck("3");
    }

    public void four(View view)
    {
        digitPlaceCheck("4");
    }

    public void five(View view)
    {
        digitPlaceCheck("5");
    }

    public void six(View view)
    {
        digitPlaceCheck("6");
    }

    public void seven(View view)
    {
        digitPlaceCheck("7");
    }

    public void eight(View view)
    {
        digitPlaceCheck("8");
    }

    public void nine(View view)
    {
        digitPlaceCheck("9");
    }

    public void zero(View view)
    {
        digitPlaceCheck("0");
    }

    //check if there is a valid character at its left before adding the value
    public void digitPlaceCheck(String value)
    {
        checkEqualPressedOther();

        //ANS can't follow a digit or a dot
        if (value.equals("ANS") && (lastCharacter == 'd' || lastCharacter == '.'))
            return;

        //a digit can't follow ANS
        if (input.getText().toString().endsWith("ANS"))
            return;

        // A digit or ANS may start the input or follow an operator, '(', a function, a digit or a
        // dot. After ')', π or '!' it is ignored.
        if ((lastCharacter == '√') || (isOperator(lastCharacter)) || (lastCharacter == 0) || lastCharacter == '(' || lastCharacter == 'd' || lastCharacter == '%' || lastCharacter == '.' || isCalculus(lastCharacter))
        {
            appendInput(value);
            lastCharacter = 'd';
        }
    }

    /**
     * this method will initialize all the button variables
     */
    public void initialize()
    {
        bLog = findViewById(R.id.log);
        bPower = findViewById(R.id.power);
        bRadiant = findViewById(R.id.radiant);
        bReset = findViewById(R.id.reset);
        bDelete = findViewById(R.id.delete);
        bRoot = findViewById(R.id.root);
        bSin = findViewById(R.id.sin);
        bCos = findViewById(R.id.cos);
        bTan = findViewById(R.id.tan);
        bPlus = findViewById(R.id.plus);
        bPi = findViewById(R.id.pi);
        b1 = findViewById(R.id.one);
        b2 = findViewById(R.id.two);
        b3 = findViewById(R.id.three);
        bMinus = findViewById(R.id.minus);
        bFactorial = findViewById(R.id.factorial);
        b4 = findViewById(R.id.four);
        b5 = findViewById(R.id.five);
        b6 = findViewById(R.id.six);
        bMultiply = findViewById(R.id.mult);
        bAnswer = findViewById(R.id.ans);
        b7 = findViewById(R.id.seven);
        b8 = findViewById(R.id.eight);
        b9 = findViewById(R.id.nine);
        bDivide = findViewById(R.id.divide);
        bOpeningBracket = findViewById(R.id.openingBracket);
        bClosingBracket = findViewById(R.id.closingBracket);
        b0 = findViewById(R.id.zero);
        bDot = findViewById(R.id.dot);
        bEquals = findViewById(R.id.equals);
        input = findViewById(R.id.input);
        output = findViewById(R.id.output);
    }
}
