function [expectedReturn, volatility, valueAtRisk, expectedShortfall, sharpeRatio, maxDrawdown] = financialRiskCal(returns, weights, confidence, riskFree)
% Risk figures of a portfolio from T-by-N returns, a row per period, and N weights. Inputs given
% as text, as the component's main gives them, are read with str2num.
if ischar(returns), returns = str2num(returns); end
if ischar(weights), weights = str2num(weights); end
if ischar(confidence), confidence = str2num(confidence); end
if ischar(riskFree), riskFree = str2num(riskFree); end

p = returns * weights(:);
expectedReturn = mean(p);
volatility = std(p);

s = sort(p);
k = max(1, round((1 - confidence) * numel(p)));
valueAtRisk = -s(k);
expectedShortfall = -mean(s(1:k));

sharpeRatio = (expectedReturn - riskFree) / volatility;

wealth = cumprod([1; 1 + p]);
peak = cummax(wealth);
maxDrawdown = max((peak - wealth) ./ peak);

if nargout == 0
  fprintf('Expected return:    %g\n', expectedReturn);
  fprintf('Volatility:         %g\n', volatility);
  fprintf('Value at risk:      %g\n', valueAtRisk);
  fprintf('Expected shortfall: %g\n', expectedShortfall);
  fprintf('Sharpe ratio:       %g\n', sharpeRatio);
  fprintf('Max drawdown:       %g\n', maxDrawdown);
end
end
